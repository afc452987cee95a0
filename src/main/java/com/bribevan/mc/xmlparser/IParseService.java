/*
 * Declares parsers that turn a string, file, DOM document or input stream into lists of items,
 * blocks, comments or ads, or into a string-to-string version map.
 */
package com.bribevan.mc.xmlparser;

import java.io.File;
import java.io.InputStream;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

public interface IParseService {
	
	public List<Item> parse(String result) throws ParseException;
        public List<Block> parseBlocks(File file) throws ParseException;
        public List<Item> parseNews(org.w3c.dom.Document document);

        List<Comment> parseAppComment(InputStream inStream);

        List<Item> parseAppNews(InputStream inStream, String fileName);

        List<Item> parseAppNews(String inStr, String fileName);

        List<Item> parseAppNews(File file);

        List<AdItem> parseAd(InputStream inStream);

        List<AdItem> parseAppAd(InputStream inStream);

        /**
         * Only this method declares a broad Exception; parse and parseBlocks declare
         * ParseException.
         */
        HashMap<String, String> parseAppVersion(InputStream inStream) throws Exception;

}
