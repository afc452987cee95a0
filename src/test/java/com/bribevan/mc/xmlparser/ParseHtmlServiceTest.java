package com.bribevan.mc.xmlparser;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ParseHtmlServiceTest {
    /** A page's newsId and bbsId each reach their own field. */
    @Test
    public void keepsTheNewsIdApartFromTheBbsId() {
        String page = "<html><body><input id=\"newsId\" value=\"1234\"><input id=\"bbsId\" value=\"88\"></body></html>";
        Item item = new ParseHtmlService().parseAppNews(page, "news_1234.html").get(0);
        assertEquals("1234", item.getId());
        assertEquals("88", item.getBbsid());
    }
}
