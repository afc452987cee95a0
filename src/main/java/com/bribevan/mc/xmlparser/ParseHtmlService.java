/*
 * Turns an HTML string into one webPage Item by reading the value attributes of elements with
 * fixed ids such as shareTitle and newsId. The file overload opens the file and hands the stream
 * and the file's name to the stream overload, then closes the stream. The remaining parse methods
 * return null.
 */
package com.bribevan.mc.xmlparser;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class ParseHtmlService implements IParseService {
    
    @Override
    public List<Item> parse(String result) throws ParseException {
        return null;
    }

    @Override
    public List<Block> parseBlocks(File file) throws ParseException {
        return null;
    }

    public List<Item> parseNews(Document document) {
        return null;
    }

    @Override
    public List<Item> parseNews(org.w3c.dom.Document document) {
        return null;
    }

    @Override
    public List<Comment> parseAppComment(InputStream inStream) {
        return null;
    }

    @Override
    public List<Item> parseAppNews(InputStream inStream, String fileName) {
        return null;
    }

    @Override
    public List<Item> parseAppNews(String inStr, String fileName) {
        // Always returns a list, which stays empty when parsing throws, because the exception is
        // printed rather than rethrown.
        List<Item> list = new ArrayList<Item>();
		try {
            org.jsoup.nodes.Document doc;
            // Jsoup.parse takes its second argument as the base URI for resolving relative links.
            doc = Jsoup.parse(inStr, "utf-8");
			if (doc != null) {
				// The result holds at most one item, describing the whole page.
				Item item = new Item();
				item.setUrl(fileName);
				item.setType("webPage");
				item.setContent(doc.toString());
				Element wapUrl = doc.getElementById("wapUrl");
                // Each field takes the value attribute of the element with that id, and falls back
                // to an empty string when no such element exists.
                item.setWapurl(wapUrl == null ? "" : wapUrl.attr("value"));
                Element shareTitle = doc.getElementById("shareTitle");
				item.setTitle(shareTitle == null ? "" : shareTitle.attr("value"));
                Element shareDes = doc.getElementById("shareDes");
				item.setShareDes(shareDes == null ? "" : shareDes.attr("value"));
				Element newsId = doc.getElementById("newsId");
                item.setId(newsId == null ? "" : newsId.attr("value"));
                Element bbsId = doc.getElementById("bbsId");
				item.setBbsid(bbsId == null ? "" : bbsId.attr("value"));
				Element bbsCount=doc.getElementById("bbsCount");
				// Here a missing element yields "-2" instead of an empty string.
				item.setBbscount(bbsCount == null ? "-2" : bbsCount.attr("value"));
				Element shareImgNotes = doc.getElementById("shareImgNotes");
				item.setImgnote(shareImgNotes == null ? "" : shareImgNotes.attr("value"));
				list.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
    }

    @Override
    public List<Item> parseAppNews(File file) {
        List<Item> list = new ArrayList<Item>();
		// Declared outside the try so the finally block can close it.
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			list = parseAppNews(in, file.getName());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					// A close failure is only printed, and the list from the stream overload is
					// still returned.
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return list;
    }

    @Override
    public List<AdItem> parseAd(InputStream inStream) {
        return null;
    }

    @Override
    public List<AdItem> parseAppAd(InputStream inStream) {
        return null;
    }

    @Override
    public HashMap<String, String> parseAppVersion(InputStream inStream) throws Exception {
        return null;
    }
    
}
