package com.ixvonix.praiser.utils;

/**
 * Wraps the data structure that holds the data about a praise and the corresponding rating value.
 *
 */

public class RowData
{
    // Contains the praise text
	private String praiseText;
    // Contains the praise rating
	private String rating;
	
	/**
	 * The constructor of the RowData, which holds the two fields of a row.
	 * 
	 * @param	praiseText	The text of the praise
	 * @param	rating		The rate of the praise
	 */
	public RowData(String praiseText, String rating)
	{
		this.praiseText = praiseText;
		// The rating is kept as text so it can go straight to TextView.setText; an int there would
		// be read as a resource id.
		this.rating = rating;
	}
	
	public String getPraiseText() 
	{
		return praiseText;
	}
	
	public String getRating() 
	{
		return rating;
	}	
}
