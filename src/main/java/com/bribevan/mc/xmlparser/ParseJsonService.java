/*
 * Turns XML text from files, streams and strings into app data: a version map, lists of news Item,
 * Comment and AdItem objects, and Block objects that hold Model and Item lists. Two techniques are
 * used side by side. DOM methods build a whole Document and read the direct children of each item
 * element. XmlPullParser methods walk start and end tag events and keep the object being filled in
 * local variables. The parseAppNews overloads only build a Document and hand it to parseNews.
 * parseAppVersion lets its exceptions escape, while the others catch parsing errors, print them
 * and return whatever they had built, which may be null or a partial list.
 */
package com.bribevan.mc.xmlparser;

import android.util.Log;
import android.util.Xml;

import com.bribevan.mc.utils.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * The class has no fields, so each call creates its own parser and no state carries over from one
 * call to the next.
 */
public class ParseJsonService implements IParseService {

    /**
     * Reads only the direct children of the root element and copies the text of five known tags
     * into the map under the same key. Nested or unknown tags are ignored, and a missing tag
     * leaves its key absent. Parser setup and parse errors propagate to the caller. Example:
     * <app><version>2.1</version><url>x</url></app> gives {version=2.1, url=x}.
     */
    @Override
    public HashMap<String, String> parseAppVersion(InputStream inStream)
            throws Exception {
        HashMap<String, String> hashMap = new HashMap<String, String>();

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = dbf.newDocumentBuilder();
        Document doc = builder.parse(inStream);

        // document 中的getDocumentElement 方法，可以取得问控档中的根元素。
        Element element = doc.getDocumentElement();

        // 取得根节点下孩子的节点。
        NodeList nodeList = element.getChildNodes();

        for (int j = 0; j < nodeList.getLength(); j++) {
            // 注意区分文字也是NODE，所以在对节点进行处理时一定要判断这个节点是不是我们想要得到的ELEMENT。
            Node node = nodeList.item(j);

            if (node.getNodeType() == node.ELEMENT_NODE) {
                Element childElement = (Element) node;
                String tagName = childElement.getNodeName();

                // Each branch needs at least one child node and stores the first child's node
                // value. For a text child that is its text, while a first child that is a comment
                // or element yields null, which is stored as is. If a tag repeats, the later value
                // overwrites the earlier one in the map.
                if ("version".equals(tagName)
                        && childElement.getChildNodes().getLength() != 0) {
                    hashMap.put("version",
                            childElement.getFirstChild().getNodeValue());
                } else if ("name".equals(tagName)
                        && childElement.getChildNodes().getLength() != 0) {
                    hashMap.put("name",
                            childElement.getFirstChild().getNodeValue());
                } else if ("url".equals(tagName)
                        && childElement.getChildNodes().getLength() != 0) {
                    hashMap.put("url",
                            childElement.getFirstChild().getNodeValue());
                } else if ("desc".equals(tagName)
                        && childElement.getChildNodes().getLength() != 0) {
                    hashMap.put("desc",
                            childElement.getFirstChild().getNodeValue());
                } else if ("minVersion".equals(tagName)
                        && childElement.getChildNodes().getLength() != 0) {
                    hashMap.put("minVersion",
                            childElement.getFirstChild().getNodeValue());
                }
            }
        }
        return hashMap;
    }

    /**
     * A parse failure is printed and leaves document null. parseNews turns that into a null result
     * rather than an empty list, so callers must check for null.
     */
    @Override
    public List<Item> parseAppNews(File file) {
        Document document = null;
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
            document = builder.parse(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.parseNews(document);
    }

    @Override
    public List<Item> parseAppNews(String inStr, String fileName) {
        // The string is turned into bytes with the platform's default charset and parsed through
        // the stream overload below.
        ByteArrayInputStream inStream = new ByteArrayInputStream(inStr.getBytes());
        return this.parseAppNews(inStream, fileName);
    }

    /**
     * Same flow as the File overload: a failed parse is printed and makes parseNews return null.
     */
    @Override
    public List<Item> parseAppNews(InputStream inStream, String fileName) {
        Document document = null;
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = documentBuilderFactory.newDocumentBuilder();
            document = builder.parse(inStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.parseNews(document);
    }

    /**
     * Collects every item element below the root in document order and fills one Item per element
     * from its direct children only. A null document gives null, while a document with no items
     * gives an empty list. If an exception is thrown part way, the items added so far are
     * returned.
     */
    @Override
    public List<Item> parseNews(Document document) {
        if (document == null) {
            return null;
        }
        List<Item> list = null;
        try {
            Element element = document.getDocumentElement();
            // getElementsByTagName searches all descendants, so item elements nested inside other
            // items are also collected as separate entries.
            NodeList items = element.getElementsByTagName("item");
            list = new ArrayList<Item>();
            for (int i = 0; i < items.getLength(); i++) {
                Element itemElement = (Element) items.item(i);
                // Children include whitespace text nodes, whose node name is "#text", so they
                // match none of the tag names below and are skipped.
                NodeList childsNodes = itemElement.getChildNodes();
                Item item = new Item();
                for (int j = 0; j < childsNodes.getLength(); j++) {
                    Node node = childsNodes.item(j);
                    String nodeName = node.getNodeName();

                    // Every branch follows the same rule: the tag must have at least one child,
                    // and the field gets the first child's node value. A tag holding only a nested
                    // element or comment therefore gives null rather than its text. Unlisted tags
                    // leave their field unset, and if a tag repeats inside one item, the last
                    // occurrence wins.
                    if ("img".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node imgNode = node.getFirstChild();
                        item.setImg(imgNode != null ? imgNode.getNodeValue() : "");
                    } else if ("smimg".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node smimgNode = node.getFirstChild();
                        item.setSmimg(smimgNode != null ? smimgNode.getNodeValue() : "");
                    } else if ("title".equals(nodeName) && node.getChildNodes().getLength() != 0) {

                        Node titleNode = node.getFirstChild();
                        System.out.println(titleNode.getNodeValue());

                        item.setTitle(titleNode != null ? titleNode.getNodeValue()
                                : "");

                    } else if ("url".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node urlNode = node.getFirstChild();
                        item.setUrl(urlNode != null ? urlNode.getNodeValue() : "");
                    } else if ("wapurl".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node wapNode = node.getFirstChild();
                        item.setWapurl(wapNode != null ? wapNode.getNodeValue() : "");
                    } else if ("topic".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node topicNode = node.getFirstChild();
                        item.setTopic(topicNode != null ? topicNode.getNodeValue() : "");
                    } else if ("newslist".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node newslistNode = node.getFirstChild();
                        item.setNewslist(newslistNode != null ? newslistNode.getNodeValue() : "");
                    } else if ("istopic".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node istopicNode = node.getFirstChild();
                        item.setIstopic(istopicNode != null ? istopicNode.getNodeValue() : "");
                    } else if ("type".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node typeNode = node.getFirstChild();
                        item.setType(typeNode != null ? typeNode.getNodeValue() : "");
                    } else if ("id".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node idNode = node.getFirstChild();
                        item.setId(idNode != null ? idNode.getNodeValue() : "");
                    } else if ("content".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node contentNode = node.getFirstChild();
                        item.setContent(contentNode != null ? contentNode
                                .getNodeValue() : "");
                    } else if ("bbscount".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node cntNode = node.getFirstChild();
                        item.setBbscount(cntNode != null ? cntNode.getNodeValue() : "");
                    } else if ("pubtime".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node timeNode = node.getFirstChild();
                        item.setPubtime(timeNode != null ? timeNode.getNodeValue() : "");
                    } else if ("imgnote".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node imgnoteNode = node.getFirstChild();
                        item.setImgnote(imgnoteNode != null ? imgnoteNode.getNodeValue() : "");
                    } else if ("source".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node sourceNode = node.getFirstChild();
                        item.setSource(sourceNode != null ? sourceNode.getNodeValue() : "");
                    } else if ("bbsid".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node bbsidNode = node.getFirstChild();
                        item.setBbsid(bbsidNode != null ? bbsidNode.getNodeValue() : "");
                    } else if ("abnlist".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node abnlistNode = node.getFirstChild();
                        item.setAbnlist(abnlistNode != null ? abnlistNode.getNodeValue() : "");
                    } else if ("pv".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node pvNode = node.getFirstChild();
                        item.setPv(pvNode != null ? pvNode.getNodeValue() : "");
                    } else if ("spaddress".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node spNode = node.getFirstChild();
                        item.setSpaddress(spNode != null ? spNode.getNodeValue() : "");
                    } else if ("duration".equals(nodeName) && node.getChildNodes().getLength() != 0) { // 幻灯片时间
                        Node durationNode = node.getFirstChild();
                        item.setDuration(durationNode != null ? durationNode.getNodeValue() : "");
                    } else if ("shareDes".equals(nodeName) && node.getChildNodes().getLength() != 0) { // 描述
                        Node shareNode = node.getFirstChild();
                        item.setShareDes(shareNode != null ? shareNode.getNodeValue() : "");
                    }
                }

                // “精选”栏目始终排在最前
                boolean isJingxuan = "精选".equals(item.getTitle());
                // Each item titled 精选 is inserted at index 0, so with several of them the last one
                // read ends up first. For titles A, 精选, B the result is 精选, A, B. These items
                // bypass the duplicate check below.
                if (isJingxuan) {
                    list.add(0, item);
                } else {
                    // Only items with a non-blank id are checked against the list. contains relies
                    // on Item's equals, so what counts as a duplicate is whatever that method
                    // compares. Items without an id are always appended.
                    if (item.getId() != null && item.getId().trim().length() > 0) {
                        if (!list.contains(item)) {
                            list.add(item);
                        }
                    } else {
                        list.add(item);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Parses the stream with DOM and builds one Comment per item element, found at any depth, from
     * its direct children, using the same first-child rule as parseNews. Every item is kept, with
     * no reordering or duplicate check. A failure before the list exists, such as unparsable
     * input, returns null; a later failure returns the comments built so far.
     */
    @Override
    public List<Comment> parseAppComment(InputStream inStream) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        List<Comment> list = null;
        try {
            DocumentBuilder builder = dbf.newDocumentBuilder();
            Document document = builder.parse(inStream);

            Element element = document.getDocumentElement();
            NodeList items = element.getElementsByTagName("item");

            list = new ArrayList<Comment>();
            for (int i = 0; i < items.getLength(); i++) {
                Element itemElement = (Element) items.item(i);
                NodeList childsNodes = itemElement.getChildNodes();
                Comment comment = new Comment();
                for (int j = 0; j < childsNodes.getLength(); j++) {
                    Node node = childsNodes.item(j);
                    String nodeName = node.getNodeName();
                    // A tag counts only when it has a child node, and the field takes that first
                    // child's node value. Unlisted tags and whitespace text nodes fall through
                    // untouched.
                    if ("cmntid".equals(nodeName)
                            && node.getChildNodes().getLength() != 0) {
                        Node cmntid = node.getFirstChild();
                        comment.setCmntid(cmntid != null ? cmntid.getNodeValue()
                                : "");
                    } else if ("newsid".equals(nodeName)
                            && node.getChildNodes().getLength() != 0) {
                        Node newsid = node.getFirstChild();
                        comment.setNewsid(newsid != null ? newsid.getNodeValue()
                                : "");
                    } else if ("username".equals(nodeName)
                            && node.getChildNodes().getLength() != 0) {
                        Node username = node.getFirstChild();
                        comment.setUsername(username != null ? username
                                .getNodeValue() : "");
                    } else if ("content".equals(nodeName)
                            && node.getChildNodes().getLength() != 0) {
                        Node content = node.getFirstChild();
                        comment.setContent(content != null ? content
                                .getNodeValue() : "");
                    } else if ("ip".equals(nodeName)
                            && node.getChildNodes().getLength() != 0) {
                        Node ip = node.getFirstChild();
                        comment.setIp(ip != null ? ip.getNodeValue() : "");
                    } else if ("posttime".equals(nodeName)
                            && node.getChildNodes().getLength() != 0) {
                        Node posttime = node.getFirstChild();
                        comment.setPosttime(posttime != null ? posttime
                                .getNodeValue() : "");
                    } else if ("commenttotal".equals(nodeName)
                            && node.getChildNodes().getLength() != 0) {
                        Node commenttotal = node.getFirstChild();
                        comment.setCommenttotal(commenttotal != null ? commenttotal
                                .getNodeValue() : "");
                    } else if ("newstitle".equals(nodeName)
                            && node.getChildNodes().getLength() != 0) {
                        Node newstitle = node.getFirstChild();
                        comment.setNewstitle(newstitle != null ? newstitle
                                .getNodeValue() : "");
                    } else if ("status".equals(nodeName)
                            && node.getChildNodes().getLength() != 0) {
                        Node status = node.getFirstChild();
                        comment.setStatus(status != null ? status
                                .getNodeValue() : "");
                    }
                }
                // Each item element produces a Comment even if none of its children matched, in
                // which case all its fields stay unset.
                list.add(comment);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds one AdItem per item element and gives every one of them the same duration, read once
     * from the document before the items are walked. Returns null if parsing fails, and the ads
     * built so far if a later step throws.
     */
    @Override
    public List<AdItem> parseAppAd(InputStream inStream) {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        List<AdItem> list = null;
        try {
            DocumentBuilder builder = dbf.newDocumentBuilder();
            Document document = builder.parse(inStream);

            Element element = document.getDocumentElement();
            NodeList items = element.getElementsByTagName("item"); // 图片列表
            NodeList durationNode = element.getElementsByTagName("duration"); // 播放时间
            String duration = "";
            // A duration is used only when exactly one duration element exists anywhere in the
            // document; with none or several, every ad gets the empty string. The inner try keeps
            // a duration element with no child from aborting the whole parse: in that case item(0)
            // returns null and the call on it throws.
            if (durationNode != null && durationNode.getLength() == 1) {
                try {
                    duration = durationNode.item(0).getChildNodes()
                            .item(0).getTextContent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            list = new ArrayList<AdItem>();
            for (int i = 0; i < items.getLength(); i++) {
                Element itemElement = (Element) items.item(i);
                NodeList childsNodes = itemElement.getChildNodes();
                AdItem item = new AdItem();
                for (int j = 0; j < childsNodes.getLength(); j++) {
                    Node node = childsNodes.item(j);
                    String nodeName = node.getNodeName();

                    // img_android and img_android2 fill separate fields. Both follow the
                    // first-child rule, so a tag without content leaves its field unset.
                    if ("img_android".equals(nodeName) && node.getChildNodes().getLength() != 0) {

                        Node imgNode = node.getFirstChild();
                        item.setImgAndroid(imgNode != null ? imgNode.getNodeValue()
                                : "");

                    } else if ("img_android2".equals(nodeName) && node.getChildNodes().getLength() != 0) {

                        Node imgNode = node.getFirstChild();
                        item.setImgAndroid2(imgNode != null ? imgNode.getNodeValue()
                                : "");
                    } else if ("title".equals(nodeName) && node.getChildNodes().getLength() != 0) {

                        Node titleNode = node.getFirstChild();
                        item.setTitle(titleNode != null ? titleNode.getNodeValue()
                                : "");

                    } else if ("url".equals(nodeName) && node.getChildNodes().getLength() != 0) {
                        Node urlNode = node.getFirstChild();
                        item.setUrl(urlNode != null ? urlNode.getNodeValue() : "");
                    }
                }

                // Applied after the child loop, so every ad receives the same document-wide value.
                item.setDuration(duration);
                list.add(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads the whole stream into a string, escapes ampersands, and walks the result with a pull
     * parser. An ad is added at each closing item tag and carries the most recent duration seen at
     * that point, so a duration placed later in the document applies only to later items. Example:
     * duration 5, item A, duration 8, item B gives A=5 and B=8. Parser and IO errors end the walk
     * and return the ads completed so far.
     */
    @Override
    public List<AdItem> parseAd(InputStream inStream) {
        List<AdItem> adlist = new ArrayList<AdItem>();
        // The stream is read fully into memory first, because the ampersand escaping has to happen
        // before the text reaches the parser.
        String temp = FileUtil.Stream2String(inStream);
        // 转义 &，避免解析出错
        if (temp.contains("&")) {
            // Every & becomes &amp;, so a bare ampersand, such as one in a URL query, no longer
            // makes the pull parser fail.
            temp = temp.replace("&", "&amp;");
        }
        AdItem item = null;
        XmlPullParser xmlParser = Xml.newPullParser();
        try {

            // The escaped text is re-encoded as UTF-8 to match the encoding named in setInput.
            ByteArrayInputStream in = new ByteArrayInputStream(temp.getBytes("UTF-8"));
            xmlParser.setInput(in, "utf-8");
            int evtType = xmlParser.getEventType();
            String duration = "";
            while (evtType != XmlPullParser.END_DOCUMENT) {
                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        String tag = xmlParser.getName();
                        // Tag names are compared ignoring case. nextText reads the element's text
                        // and leaves the parser on its end tag. An element with nested tags makes
                        // nextText throw, which stops the parse.
                        if (tag.equalsIgnoreCase("duration")) {
                            duration = xmlParser.nextText();
                        } else if (tag.equalsIgnoreCase("item")) {
                            item = new AdItem();
                        } else if (item != null) {
                            if (tag.equalsIgnoreCase("title")) {
                                temp = xmlParser.nextText();
                                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                                Matcher m = p.matcher(temp);
                                temp = m.replaceAll("");
                                item.setTitle(temp);
                            } else if (tag.equalsIgnoreCase("url")) {
                                temp = xmlParser.nextText();
                                Pattern p = Pattern.compile("\\s*|\t|\r|\n");
                                Matcher m = p.matcher(temp);
                                temp = m.replaceAll("");
                                item.setUrl(temp);
                            } else if (tag.equalsIgnoreCase("img_android")) {
                                String img = xmlParser.nextText();
                                item.setImgAndroid(img != null ? img : "");
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Only a closing item tag with an open item adds it. Resetting item to
                        // null makes title or url tags that appear between items be ignored.
                        if (xmlParser.getName().equalsIgnoreCase("item")
                                && item != null) {
                            item.setDuration(duration);
                            adlist.add(item);
                            item = null;
                        }
                        break;
                    default:
                        break;
                }
                // next() advances to the following event after every branch, including after
                // nextText, which left the parser on an end tag.
                evtType = xmlParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            Log.d("video", e.toString());
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        return adlist;
    }

    /**
     * Pull-parses a UTF-8 string into Items, filling title, id, pubtime, url and bbscount from
     * tags inside each item and ignoring all others. Tags match regardless of case. An item is
     * added only when its closing tag is seen, and no duplicate check is made. Parser and IO
     * errors are printed, and the items finished so far are returned.
     */
    @Override
    public List<Item> parse(String result) throws ParseException {
        List<Item> items = new ArrayList<Item>();
        Item item = null;
        XmlPullParser xmlParser = Xml.newPullParser();
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(result.getBytes("UTF-8"));
            xmlParser.setInput(in, "utf-8");
            int evtType = xmlParser.getEventType();
            while (evtType != XmlPullParser.END_DOCUMENT) {
                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        String tag = xmlParser.getName();
                        if (tag.equalsIgnoreCase("item")) {
                            item = new Item();
                        } else if (item != null) {
                            if (tag.equalsIgnoreCase("title")) {
                                // nextText needs an element with text only; nested tags make it
                                // throw, which ends the loop with the items collected up to then.
                                item.setTitle(xmlParser.nextText());
                            } else if (tag.equalsIgnoreCase("id")) {
                                item.setId(xmlParser.nextText());
                            } else if (tag.equalsIgnoreCase("pubtime")) {
                                String time = xmlParser.nextText();
                                if (time != null) {
                                    item.setPubtime(time);
                                }
                            } else if (tag.equalsIgnoreCase("url")) {
                                item.setUrl(xmlParser.nextText());
                            } else if (tag.equalsIgnoreCase("bbscount")) {
                                item.setBbscount(xmlParser.nextText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (xmlParser.getName().equalsIgnoreCase("item")
                                && item != null) {
                            items.add(item);
                            item = null;
                        }
                        break;
                    default:
                        break;
                }
                evtType = xmlParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return items;
    }

    /**
     * Reads the file's bytes and pull-parses them as UTF-8 into a three-level tree in which each
     * block holds models and each model holds items. Three local variables track the block, model
     * and item currently open. The items and models lists collect children until the enclosing
     * closing tag hands them over. Tags match ignoring case, and block-level tags are tested
     * before model and item tags, so a b_ tag sets the block's field even when it appears inside
     * an item. Errors print and return the blocks finished so far.
     */
    @Override
    public List<Block> parseBlocks(File file) throws ParseException {
        List<Block> blocks = new ArrayList<Block>();
        List<Model> models = new ArrayList<Model>();
        List<Item> items = new ArrayList<Item>();
        Block block = null;
        Model model = null;
        Item item = null;
        XmlPullParser xmlParser = Xml.newPullParser();
        try {
            // The whole file is loaded into a byte array before parsing begins.
            ByteArrayInputStream in = new ByteArrayInputStream(FileUtil.getBytes(file));
            xmlParser.setInput(in, "utf-8");
            int evtType = xmlParser.getEventType();
            while (evtType != XmlPullParser.END_DOCUMENT) {
                switch (evtType) {
                    case XmlPullParser.START_TAG:
                        String tag = xmlParser.getName();
                        // The checks form a cascade: model tags are considered only while a block
                        // is open, and item tags only while a model is open. A start tag for an
                        // item outside any model is therefore ignored.
                        if (tag.equalsIgnoreCase("block")) {
                            block = new Block();
                        } else if (block != null) {
                            if (tag.equalsIgnoreCase("b_id")) {
                                block.setB_id(xmlParser.nextText());
                            } else if (tag.equalsIgnoreCase("b_type")) {
                                block.setB_type(xmlParser.nextText());
                            } else if (tag.equalsIgnoreCase("b_title")) {
                                block.setB_title(xmlParser.nextText());
                            } else if (tag.equalsIgnoreCase("b_pubtime")) {
                                String time = xmlParser.nextText();
                                if (time != null) {
                                    block.setB_pubtime(time);
                                }
                            } else if (tag.equalsIgnoreCase("b_title_color")) {
                                String color = xmlParser.nextText();
                                if (color != null) {
                                    block.setB_title_color(color);
                                }
                            } else if (tag.equalsIgnoreCase("b_url")) {
                                block.setB_url(xmlParser.nextText());
                            } else if (tag.equalsIgnoreCase("model")) {
                                model = new Model();
                            } else if (model != null) {
                                if (tag.equalsIgnoreCase("m_type")) {
                                    model.setM_type(xmlParser.nextText());
                                } else if (tag.equalsIgnoreCase("item")) {
                                    item = new Item();
                                } else if (item != null) {
                                    // Item fields are filled only between an item's start and end
                                    // tags, since item is null otherwise.
                                    if (tag.equalsIgnoreCase("title")) {
                                        item.setTitle(xmlParser.nextText());
                                    } else if (tag.equalsIgnoreCase("url")) {
                                        item.setUrl(xmlParser.nextText());
                                    } else if (tag.equalsIgnoreCase("img")) {
                                        item.setImg(xmlParser.nextText());
                                    } else if (tag.equalsIgnoreCase("type")) {
                                        item.setType(xmlParser.nextText());
                                    } else if (tag.equalsIgnoreCase("bbscount")) {
                                        item.setBbscount(xmlParser.nextText());
                                    } else if (tag.equalsIgnoreCase("pv")) {
                                        item.setPv(xmlParser.nextText());
                                    } else if (tag.equalsIgnoreCase("id")) {
                                        item.setId(xmlParser.nextText());
                                    } else if (tag.equalsIgnoreCase("spaddress")) {
                                        item.setSpaddress(xmlParser.nextText());
                                    } else if (tag.equalsIgnoreCase("shareDes")) {
                                        item.setShareDes(xmlParser.nextText());
                                    } else if (tag.equalsIgnoreCase("content")) {
                                        String content = xmlParser.nextText();
                                        if (content != null) {
                                            item.setContent(content);
                                        }
                                    }


                                }
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // Closing tags are matched by name; a finished item goes into the current
                        // model's list, not directly into the block.
                        if (xmlParser.getName().equalsIgnoreCase("item")
                                && item != null) {
                            items.add(item);
                            item = null;
                        } else if (xmlParser.getName().equalsIgnoreCase("model")
                                && model != null) {
                            // The finished list is handed to the model and a fresh list is started
                            // right after. Without the fresh list, the next model's items would be
                            // appended to the same list object this model now holds. Example:
                            // model M1 with items a, b, then M2 with c gives M1=[a,b] and M2=[c].
                            model.setItems(items);
                            models.add(model);
                            model = null;
                            items = new ArrayList<Item>();
                        } else if (xmlParser.getName().equalsIgnoreCase("block")
                                && block != null) {
                            // Same hand-over for models: the block keeps the current models list,
                            // and a new list is started once the block is stored.
                            block.setModels(models);
                            // A block with a non-blank b_id is added only if contains, using
                            // Block's equals, finds no match; a block with no b_id is always
                            // added. A block skipped as a duplicate is dropped together with the
                            // models it was given.
                            if (block.getB_id() != null && block.getB_id().trim().length() > 0) {
                                if (!blocks.contains(block)) {
                                    blocks.add(block);
                                }
                            } else {
                                blocks.add(block);
                            }
                            block = null;
                            models = new ArrayList<Model>();
                        }
                        break;
                    default:
                        break;
                }
                evtType = xmlParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return blocks;
    }

}
