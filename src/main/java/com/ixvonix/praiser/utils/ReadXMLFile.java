package com.ixvonix.praiser.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Read the praises.xml and initialize the database with all of the praises,
 * ratings and mood types
 *
 */
public class ReadXMLFile {

    private static ReadXMLFile instance = null;

    File file;
    BufferedWriter bw;

    private ReadXMLFile() {

    }

    /**
     * Implements the "getter" method of the singleton pattern
     *
     * @return The ReadXMLFile object
     */
    public static ReadXMLFile getInstance() {
        if (instance == null) {
            instance = new ReadXMLFile();
        }
        return instance;
    }

    /**
     * Creates and returns a default handler, with overridden the methods
     * startElement, endElement and characters of it.
     * Each time a praise is read, it is inserted into the database
     *
     * @param database A DatabaseHelper object
     * @param db       The opened database
     * @param update   Indicate whether the database will be updated
     * @return The handler to be passed for the parsing of the praises.xml to the database
     */
    public DefaultHandler getDatabaseHandler(final DatabaseHelper database, final SQLiteDatabase db,
                                             final boolean update) {
        // The handler writes through db, the database handed to onCreate or onUpgrade, because
        // reopening through the helper there would be a recursive open.
        DefaultHandler handler = new DefaultHandler() {

            Praise praise;
            // The text content of the current element
            String elementValue = null;
            // Indicates whether a praise is being fetched
            Boolean elementOn = false;

            // Each opening tag clears elementValue, so it holds only the text of the innermost
            // element being read.
            @Override
            public void startElement(String uri, String localName, String qName, Attributes attributes)
                    throws SAXException {
                // Initializes each element
                elementValue = new String();
                // Detects whether a praise is opened at a time
                if (localName.equals("praise")) {
                    // A new praise element starts a fresh object; the child elements below fill
                    // it.
                    praise = new Praise();

                    elementOn = true;
                }


            }

            /**
             * Fills in the praise fields and inserts the praise into the database when it ends
             */
            @Override
            public void endElement(String uri, String localName, String qName) throws SAXException {
                // Child elements fill the current praise, so they must appear inside a praise
                // element.
                if (localName.equals("PRAISE_TEXT")) {
                    praise.setPraiseText(elementValue);
                }
                if (localName.equals("MOOD")) {
                    praise.setMood(elementValue);
                }
                if (localName.equals("RATING")) {
                    // Integer.valueOf throws NumberFormatException on non-numeric text; it is
                    // unchecked and passes the handlers in DatabaseHelper.
                    praise.setRating(Integer.valueOf(elementValue));
                }

                if (localName.equals("praise")) {

                    elementOn = false;

                    // On upgrade a praise is added only if its text is not stored yet, so ratings
                    // already collected survive; on creation every praise is inserted.
                    if (update) {
                        if (database.getPraiseByText(praise.getPraiseText(), db) == null) {
                            database.addPraise(db, praise.getPraiseText(), praise.getMood(),
                                    praise.getRating());
                        }
                    } else {
                        database.addPraise(db, praise.getPraiseText(), praise.getMood(),
                                praise.getRating());
                    }
                }

            }

            @Override
            public void characters(char[] ch, int start, int length) throws SAXException {
                if (elementOn) {
                    // SAX may deliver one text node in several chunks, so they are appended; text
                    // outside a praise element is ignored.
                    elementValue += new String(ch, start, length);

                }
            }

        };

        return handler;
    }

    /**
     * Updates the database
     *
     * @param context    The context of the caller
     * @param db         A writable database
     * @param database   A helper object of the class praises database
     * @throws ParserConfigurationException
     * @throws SAXException
     * @throws IOException
     */
    public void updateDatabase(Context context, SQLiteDatabase db, DatabaseHelper database) throws
            ParserConfigurationException, SAXException, IOException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        SAXParser saxParser = factory.newSAXParser();

        AssetManager assets = context.getResources().getAssets();
        InputStream inputStream = assets.open("praises.xml");

        // Same parse as populateDatabase except for the update flag.
        saxParser.parse(inputStream, getDatabaseHandler(database, db, true));
    }

    /**
     * Initializes the database with the values of the praises.xml file
     *
     * @param context  The context of the caller
     * @param db       A writable database
     * @param database A helper object of the class praises database
     */
    public void populateDatabase(Context context, SQLiteDatabase db, DatabaseHelper database) throws
            ParserConfigurationException, SAXException, IOException {

        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        SAXParser saxParser = factory.newSAXParser();

        AssetManager assets = context.getResources().getAssets();
        InputStream inputStream = assets.open("praises.xml");

        saxParser.parse(inputStream, getDatabaseHandler(database, db, false));
    }
}
