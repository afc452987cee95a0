/*
 * Turns several XML feeds into model objects: a version map, lists of news Item, Comment and
 * AdItem objects, and Block trees. The DOM-based methods load the whole document and walk the
 * direct children of each item element by tag name, copying the first child's text; the
 * parseAppNews overloads only build a Document and pass it to parseNews. The pull-parser methods
 * (parseAd, parse, parseBlocks) stream events, keep the object being filled in local variables,
 * and add it to the result when its closing tag arrives. Most methods print and swallow parse
 * errors and return whatever was collected, while parseAppVersion lets exceptions reach its
 * caller.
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
 * Holds no fields; each method creates its own factory or parser, so calls do not share parsing
 * state.
 */
public class ParseXmlService implements IParseService {

	@Override
	public HashMap<String, String> parseAppVersion(InputStream inStream)
			throws Exception {
		// A key is put only when its element has at least one child node, so a missing or empty
		// element leaves the key absent and get returns null for it.
		HashMap<String, String> hashMap = new HashMap<String, String>();
		// 实例化一个documentBuilderFactory对象，用于取得documentBuilder的实例
		DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
				.newInstance();
		// 实例化documentBuilder对象，通过documentBuilderFactory创建
		DocumentBuilder documentBuilder = documentBuilderFactory
				.newDocumentBuilder();
		// 通过documentBuilder中的parse方法对XML文件进行解析，获取整个映射文件
		Document document = documentBuilder.parse(inStream);
		Element root = document.getDocumentElement();
		// Only direct children of the root are scanned, and names are matched case-sensitively;
		// nested or differently cased elements are ignored, and a repeated element overwrites the
		// earlier value.
		NodeList childNodes = root.getChildNodes();
		for (int j = 0; j < childNodes.getLength(); j++) {
			Node childNode = (Node) childNodes.item(j);
			// Skips text and comment nodes, such as the whitespace between tags.
			if (childNode.getNodeType() == Node.ELEMENT_NODE) {
				Element childElement = (Element) childNode;
				// 版本号
				if ("version".equals(childElement.getNodeName())) {
					// The first child's value is the text only when that child is a text or CDATA
					// node; for an element child, the DOM returns null.
					if (childElement.getChildNodes().getLength() != 0)
						hashMap.put("version", childElement.getFirstChild()
								.getNodeValue());
				}
				// 软件名称
				else if ("name".equals(childElement.getNodeName())) {
					if (childElement.getChildNodes().getLength() != 0)
						hashMap.put("name", childElement.getFirstChild()
								.getNodeValue());
				}
				// 下载地址
				else if ("url".equals(childElement.getNodeName())) {
					if (childElement.getChildNodes().getLength() != 0)
						hashMap.put("url", childElement.getFirstChild()
								.getNodeValue());
				}
				// 软件描述
				else if ("desc".equals(childElement.getNodeName())) {
					if (childElement.getChildNodes().getLength() != 0)
						hashMap.put("desc", childElement.getFirstChild()
								.getNodeValue());
				}
				// 最低版本
				else if ("minVersion".equals(childElement.getNodeName())) {
					if (childElement.getChildNodes().getLength() != 0)
						hashMap.put("minVersion", childElement.getFirstChild()
								.getNodeValue());
				} else if ("pushUrl".equals(childElement.getNodeName())) {
					if (childElement.getChildNodes().getLength() != 0)
						hashMap.put("pushUrl", childElement.getFirstChild()
								.getNodeValue());
				}
			}
		}
		// Parse and configuration errors are not caught here; they propagate through the throws
		// clause.
		return hashMap;
	}

	@Override
	public List<Item> parseAppNews(File file) {
		// Stays null when building or parsing fails, and parseNews then returns null, so callers
		// see null for unreadable input but an empty list for a document with no item elements.
		Document document = null;
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder documentBuilder = documentBuilderFactory
					.newDocumentBuilder();
			document = documentBuilder.parse(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parseNews(document);
	}

	@Override
	public List<Item> parseAppNews(String inStr, String fileName) {
		// The string is encoded with the platform default charset before parsing; fileName is
		// forwarded as is.
		InputStream inStream = new ByteArrayInputStream(inStr.getBytes());
		return parseAppNews(inStream, fileName);
	}

	@Override
	public List<Item> parseAppNews(InputStream inStream, String fileName) {
		// As in the File overload, a failure leaves document null, and parseNews then returns
		// null.
		Document document = null;
		try {
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder documentBuilder = documentBuilderFactory
					.newDocumentBuilder();
			document = documentBuilder.parse(inStream);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parseNews(document);
	}

	@Override
	public List<Item> parseNews(Document document) {
		// A null document gives null, which differs from the empty list returned for a document
		// with no item elements.
		if (document == null) {
			return null;
		}
		List<Item> list = null;
		try {
			// getElementsByTagName searches all descendants in document order, so item elements
			// nested at any depth are included.
			NodeList items = document.getDocumentElement()
					.getElementsByTagName("item");
			list = new ArrayList<Item>();
			for (int i = 0; i < items.getLength(); i++) {
				Element itemNode = (Element) items.item(i);
				NodeList childsNodes = itemNode.getChildNodes();
				Item item = new Item();
				for (int j = 0; j < childsNodes.getLength(); j++) {
					// Names are compared case-insensitively; text nodes between tags carry names
					// such as #text and match no branch.
					Node element = childsNodes.item(j);
					String nodeName = element.getNodeName();
					// 缩略图
					if ("img".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							// Only the first child node's value is kept, so text split around a
							// comment or a child element keeps just its first part.
							Node node = element.getFirstChild();
							item.setImg(node != null ? node.getNodeValue() : "");
						}
					}
					// 超小图
					else if ("smimg".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setSmimg(node != null ? node.getNodeValue()
									: "");
						}
					}
					// 标题
					else if ("title".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {

							Node node = element.getFirstChild();
							System.out.println(node.getNodeValue());
							item.setTitle(node != null ? node.getNodeValue()
									: "");
						}
					}
					// URL
					else if ("url".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {

							Node node = element.getFirstChild();
							// url fills the field only while it is blank, and toUrl below
							// overwrites it unconditionally, so toUrl wins in either order unless
							// toUrl comes first with a blank value.
							if (item.getUrl() == null
									|| item.getUrl().trim().length() == 0) {
								item.setUrl(node != null ? node.getNodeValue()
										: "");
							}
						}
					}
					// 手机URL
					else if ("wapurl".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setWapurl(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("topic".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setTopic(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("newslist".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setNewslist(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("istopic".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setIstopic(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("type".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setType(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("id".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setId(node != null ? node.getNodeValue() : "");
						}
					} else if ("content".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setContent(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("bbscount".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setBbscount(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("pubtime".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setPubtime(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("imgnote".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setImgnote(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("source".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setSource(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("bbsid".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setBbsid(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("abnlist".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setAbnlist(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("pv".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setPv(node != null ? node.getNodeValue() : "");
						}
					} else if ("spaddress".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							if (node != null
									&& node.getNodeValue().startsWith("http://"))
								item.setSpaddress(node != null ? node
										.getNodeValue() : "");
							else
								item.setSpaddress("");
						}
					} else if ("duration".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setDuration(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("shareDes".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setShareDes(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("t_icon".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setTicon(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("s_icon".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setS_icon(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("l_img".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setlImg(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("n_img".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setnImg(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("m_type".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setmType(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("imgs".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setImgs(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("toUrl".equalsIgnoreCase(nodeName)) {
						// Overwrites whatever url or an earlier toUrl set.
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setUrl(node != null ? node.getNodeValue() : "");
						}
					} else if ("hotImagesUrl".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setHotImagesUrl(node != null ? node
									.getNodeValue() : "");
						}
					} else if ("imgCount".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setImgCount(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("videoUrl".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setVideoUrl(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("shareUrl".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setShareUrl(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("videoImg".equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setVideoImg(node != null ? node.getNodeValue()
									: "");
						}
					}
					else if ("status"
							.equalsIgnoreCase(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							item.setStatus(node != null ? node.getNodeValue()
									: "");
						}
					}
				}
				// Items titled 精选 are inserted at index 0 and skip the duplicate check; with
				// several such items, the last one parsed ends up first.
				boolean equals = item.getTitle().equals("精选");
				if (equals) {
					list.add(0, item);
				} else {
					// Items with a missing or blank id are always appended; others are appended
					// only if list.contains finds no equal item, so duplicate detection depends on
					// Item.equals.
					if (item.getId() == null || item.getId().trim().length() <= 0) {
						list.add(item);
					} else {
						if (!list.contains(item)) {
							list.add(item);
						}
					}
				}
			}
			return list;
		} catch (Exception e) {
			// A failure anywhere in the loop is printed, and the items completed before it are
			// returned.
			e.printStackTrace();
		}
		return list;
	}

	/*
	 * 解析文章评论
	 */
	@Override
	public List<Comment> parseAppComment(InputStream inStream) {
		DocumentBuilderFactory factory = null;
		// Stays null if the builder or parse fails, so callers get null for unreadable input and a
		// partial list when a later step fails.
		List<Comment> list = null;
		factory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(inStream);
			NodeList items = document.getDocumentElement()
					.getElementsByTagName("item");
			list = new ArrayList<Comment>();
			for (int i = 0; i < items.getLength(); i++) {
				Element itemNode = (Element) items.item(i);
				NodeList childsNodes = itemNode.getChildNodes();
				/*
				 * <item> <cmntid>评论id</cmntid> <newsid>新闻id</newsid>
				 * <username>网友昵称</username> <content> </content>
				 * <ip>ip（地）</ip> <posttime>发表时间</posttime>
				 * <newstitle>新闻标题</newstitle> <commenttotal>总评论数</commenttotal>
				 * </item>
				 */
				Comment comment = new Comment();
				for (int j = 0; j < childsNodes.getLength(); j++) {
					Node element = childsNodes.item(j);
					// Tag names here are matched case-sensitively, unlike in parseNews.
					String nodeName = element.getNodeName();
					// 评论id
					if ("cmntid".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							comment.setCmntid(node != null ? node.getNodeValue()
									: "");
						}
					}
					// 新闻id
					else if ("newsid".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							comment.setNewsid(node != null ? node.getNodeValue()
									: "");
						}
					}
					// 昵称
					else if ("username".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							comment.setUsername((node != null ? node
									.getNodeValue() : ""));
						}
					}
					// 内容
					else if ("content".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {

							Node node = element.getFirstChild();
							comment.setContent(node != null ? node.getNodeValue()
									: "");
						}
					}
					// ip
					else if ("ip".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							comment.setIp(node != null ? node.getNodeValue()
									: "");
						}
					} else if ("posttime".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							comment.setPosttime(node != null ? node
									.getNodeValue() : "");
						}
					} else if ("commenttotal".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							comment.setCommenttotal(node != null ? node
									.getNodeValue() : "");
						}
					} else if ("newstitle".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							comment.setNewstitle((node != null ? node
									.getNodeValue() : ""));
						}
					}
					else if ("status".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							comment.setStatus((node != null ? node
									.getNodeValue() : ""));
						}
					}
				}
				// Every item element yields a Comment, even one with no recognised children; no
				// duplicate check is made.
				list.add(comment);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * 解析广告XML 广告XML格式： <adlist>
	 * <duration>3</duration> <item> <title></title>
	 * <img_android></img_android> <img_android2></img_android2> <url></url>
	 * <index>1</index> <channel>0</channel> <height>1</height> </item>
	 * </adlist>
	 * 
	 * @param inStream
	 *            广告数据流
	 * @return 广告列表
	 */
	@Override
	public List<AdItem> parseAppAd(InputStream inStream) {
		DocumentBuilderFactory factory = null;
		// Stays null if the builder or parse fails; otherwise it holds the ads completed before
		// any later error.
		List<AdItem> list = null;
		factory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			Element root = builder.parse(inStream).getDocumentElement();
			NodeList items = root.getElementsByTagName("item");
			String duration = "";
			// duration is searched among all descendants of the root and read only when exactly
			// one such element exists; zero or several leave it as an empty string.
			NodeList durationNode = root.getElementsByTagName("duration");
			if (durationNode != null && durationNode.getLength() == 1) {
				try {
					// For an empty duration element, item(0) returns null and the call throws; the
					// inner catch keeps duration empty so the ads still parse.
					duration = durationNode.item(0).getChildNodes().item(0)
							.getTextContent();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			list = new ArrayList<AdItem>();
			for (int i = 0; i < items.getLength(); i++) {
				Element itemNode = (Element) items.item(i);
				NodeList childsNodes = itemNode.getChildNodes();
				AdItem ad = new AdItem();
				for (int j = 0; j < childsNodes.getLength(); j++) {
					Node element = childsNodes.item(j);
					String nodeName = element.getNodeName();
					// Android 图片
					if ("img_android".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							if (node != null) {
								String temp = node.getNodeValue();
								// The pattern removes every whitespace character, so " a b\n"
								// becomes "ab"; the empty matches of \s* replace nothing.
								Pattern p = Pattern.compile("\\s*|\t|\r|\n");
								Matcher m = p.matcher(temp);
								temp = m.replaceAll("");
								ad.setImgAndroid(temp);
							} else {
								ad.setImgAndroid("");
							}
						}
					}
					// Android 第二张图片
					else if ("img_android2".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							if (node != null) {
								String temp = node.getNodeValue();
								Pattern p = Pattern.compile("\\s*|\t|\r|\n");
								Matcher m = p.matcher(temp);
								temp = m.replaceAll("");
								ad.setImgAndroid2(temp);
							} else {
								ad.setImgAndroid2("");
							}
						}
					}
					// 标题
					else if ("title".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							ad.setTitle(node != null ? node.getNodeValue() : "");
						}
					}
					// URL
					else if ("url".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							ad.setUrl(node != null ? node.getNodeValue() : "");
						}
					}
					// index
					else if ("index".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							ad.setIndex(node != null ? node.getNodeValue() : "");
						}
					} 
					// channel
					else if ("channel".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							ad.setChannal(node != null ? node.getNodeValue() : "");
						}
					}
					// height
					else if ("height".equals(nodeName)) {
						if (element.getChildNodes().getLength() != 0) {
							Node node = element.getFirstChild();
							ad.setHeight(node != null ? node.getNodeValue() : "");
						}
					}
				}
				// Every ad in the document gets the same document-level duration.
				ad.setDuration(duration);
				list.add(ad);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * 解析广告XML
	 * 广告XML格式：<adlist><duration>3</duration><item><title></title><url></url
	 * ><img_android></img_android></item></adlist>
	 * 
	 * @param inStream
	 *            广告数据流
	 * @return 广告列表
	 */
	@Override
	public List<AdItem> parseAd(InputStream inStream) {
		// Returned even when parsing fails, holding the ads finished before the error.
		List<AdItem> items = new ArrayList<AdItem>();
		AdItem item = null;
		// The whole stream is read into a string first so it can be patched before parsing.
		String temp1 = FileUtil.Stream2String(inStream);
		// Each & is escaped so that a raw ampersand, e.g. in a query string, no longer stops the
		// pull parser: a&b becomes a&amp;b and is read back as a&b.
		if (temp1.contains("&")) {
			temp1 = temp1.replace("&", "&amp;");
		}
		// 创建XmlPullParser
		XmlPullParser xmlParser = Xml.newPullParser();
		try {
			// 读取输入流
			InputStream inputStream = new ByteArrayInputStream(
					temp1.getBytes("UTF-8"));

			// 设置输入流
			xmlParser.setInput(inputStream, "utf-8");
			int evtType = xmlParser.getEventType(); // 产生第一个事件
			// 时长
			String duration = "";
			while (evtType != XmlPullParser.END_DOCUMENT) {
				switch (evtType) {
				case XmlPullParser.START_TAG: // 开始标签事件
					String tag = xmlParser.getName(); // 获取解析器当前指向的元素的名称
					// nextText leaves the parser on the element's end tag, so the END_TAG case
					// below never sees such leaf elements; only item end tags matter there.
					if (tag.equalsIgnoreCase("duration")) {
						duration = xmlParser.nextText(); // 获取解析器当前指向元素的值
					}
					// item is null outside an item element, so title, url or img_android tags
					// elsewhere are ignored.
					if (tag.equalsIgnoreCase("item")) {
						item = new AdItem(); // 遇到item元素的开始标签时创建AdItem对象
					} else if (item != null) {
						if (tag.equalsIgnoreCase("title")) {

							// Every whitespace character is removed from titles, e.g. "Big Sale"
							// becomes "BigSale".
							String temp = xmlParser.nextText();
							Pattern p = Pattern.compile("\\s*|\t|\r|\n");
							Matcher m = p.matcher(temp);
							temp = m.replaceAll("");
							item.setTitle(temp); // 获取解析器当前指向元素的值

						} else if (tag.equalsIgnoreCase("url")) {
							String temp = xmlParser.nextText();
							Pattern p = Pattern.compile("\\s*|\t|\r|\n");
							Matcher m = p.matcher(temp);
							temp = m.replaceAll("");
							item.setUrl(temp); // 获取解析器当前指向元素的值
						} else if (tag.equalsIgnoreCase("img_android")) {
							String imgAndroid = xmlParser.nextText();
							// Unlike title and url, img_android is stored without whitespace
							// removal.
							item.setImgAndroid(imgAndroid != null ? imgAndroid : "");
						}
					}
					break;
				case XmlPullParser.END_TAG: // 结束标签事件
					if (xmlParser.getName().equalsIgnoreCase("item")
							&& item != null) {
						// duration is not reset between items, so each item takes the last
						// duration read before its closing tag, and an item closing before any
						// duration element gets an empty string.
						item.setDuration(duration);
						items.add(item); // 将广告添加到列表
						item = null;
					}
				}
				evtType = xmlParser.next(); // 进入下一个元素并触发相应事件
			}
			return items;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			Log.d("video", e.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return items;
	}

	@Override
	public List<Item> parse(String result) throws ParseException {

		// Uses the same event loop as parseAd but builds Item objects, with no ampersand escaping,
		// whitespace removal, duration or duplicate check.
		List<Item> items = new ArrayList<Item>();
		Item item = null;

		// 创建XmlPullParser
		XmlPullParser xmlParser = Xml.newPullParser();
		try {
			// 读取输入流
			InputStream inputStream = new ByteArrayInputStream(
					result.getBytes("UTF-8"));

			// 设置输入流
			xmlParser.setInput(inputStream, "utf-8");
			int evtType = xmlParser.getEventType(); // 产生第一个事件

			while (evtType != XmlPullParser.END_DOCUMENT) {
				switch (evtType) {
				case XmlPullParser.START_TAG: // 开始标签事件
					String tag = xmlParser.getName(); // 获取解析器当前指向的元素的名称
					// item is null outside an item element, so matching tags elsewhere in the
					// document are ignored.
					if (tag.equalsIgnoreCase("item")) {
						item = new Item(); // 遇到item元素的开始标签时创建Item对象
					} else if (item != null) {
						if (tag.equalsIgnoreCase("title")) {
							item.setTitle(xmlParser.nextText()); // 获取解析器当前指向元素的值
						} else if (tag.equalsIgnoreCase("videoUrl")) {
							item.setVideoUrl(xmlParser.nextText());
						} else if (tag.equalsIgnoreCase("img")) {
							item.setImg(xmlParser.nextText());
						} else if (tag.equalsIgnoreCase("id")) {
							item.setId(xmlParser.nextText());
						} else if (tag.equalsIgnoreCase("pubtime")) {
							String pubtime = xmlParser.nextText();
							if (pubtime != null) {
								item.setPubtime(pubtime);
							}
						} else if (tag.equalsIgnoreCase("url")) {
							// When url is skipped, nextText is not called, so its text and end tag
							// pass as ordinary events that the switch ignores; as in parseNews, a
							// later toUrl still overwrites url.
							if (item.getUrl() == null
									|| item.getUrl().trim().length() == 0) {
								item.setUrl(xmlParser.nextText());
							}
						} else if (tag.equalsIgnoreCase("bbscount")) {
							item.setBbscount(xmlParser.nextText());
						} else if (tag.equalsIgnoreCase("toUrl")) {
							item.setUrl(xmlParser.nextText());
						} else if (tag.equalsIgnoreCase("shareUrl")) {
							item.setShareUrl(xmlParser.nextText());
						}
					}
					break;
				case XmlPullParser.END_TAG: // 结束标签事件
					if (xmlParser.getName().equalsIgnoreCase("item")
							&& item != null) {
						// Only item end tags add to the list; the leaf end tags are consumed by
						// nextText.
						items.add(item); // 将item添加到列表
						item = null;
					}
				}
				evtType = xmlParser.next(); // 进入下一个元素并触发相应事件
			}
			return items;
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return items;
	}

	/**
	 * 解析区块XML：<block>包含<b_id>、<b_type>、<b_title>、<b_pubtime>、
	 * <b_title_color>、<b_url>及若干<model>；<model>包含<m_type>及若干<item>。
	 */
	@Override
	public List<Block> parseBlocks(File file) throws ParseException {

		// items collects the current model's items and models collects the current block's models;
		// each is handed to its parent and replaced with a fresh list when that parent closes, so
		// objects never share a list.
		List<Block> blocks = new ArrayList<Block>();
		List<Model> models = new ArrayList<Model>();
		List<Item> items = new ArrayList<Item>();

		Block block = null;
		Model model = null;
		Item item = null;

		XmlPullParser xmlParser = Xml.newPullParser();
		try {
			// The file is read fully into memory and decoded as UTF-8.
			InputStream inputStream = new ByteArrayInputStream(
					FileUtil.getBytes(file));
			xmlParser.setInput(inputStream, "utf-8");
			int evtType = xmlParser.getEventType();
			while (evtType != XmlPullParser.END_DOCUMENT) {
				switch (evtType) {
				case XmlPullParser.START_TAG: // 开始标签事件
					String tag = xmlParser.getName(); // 获取解析器当前指向的元素的名称
					if (tag.equalsIgnoreCase("block")) {
						block = new Block(); // 遇到block元素的开始标签时创建Block对象
					} else if (block != null) {
						if (tag.equalsIgnoreCase("b_id")) {
							block.setB_id(xmlParser.nextText());
						}

						else if (tag.equalsIgnoreCase("b_type")) {

							block.setB_type(xmlParser.nextText());
						}

						else if (tag.equalsIgnoreCase("b_title")) {

							block.setB_title(xmlParser.nextText());
						}

						else if (tag.equalsIgnoreCase("b_pubtime")) {

							String b_pubtime = xmlParser.nextText();
							if (b_pubtime != null) {
								block.setB_pubtime(b_pubtime);
							}
						} else if (tag.equalsIgnoreCase("b_title_color")) {
							String b_title_color = xmlParser.nextText();
							if (b_title_color != null) {
								block.setB_title_color(b_title_color);
							}

						}

						else if (tag.equalsIgnoreCase("b_url")) {

							block.setB_url(xmlParser.nextText());
						}

						else if (tag.equalsIgnoreCase("model")) {
							model = new Model();
						} else if (model != null) {
							if (tag.equalsIgnoreCase("m_type")) {
								// Only the first non-blank m_type is kept; when it is skipped,
								// nextText is not called and its text passes as ordinary events.
								if (model.getM_type() == null
										|| model.getM_type().trim().length() == 0) {
									model.setM_type(xmlParser.nextText());

								}

							} else if (tag.equalsIgnoreCase("item")) {
								item = new Item(); // 遇到item元素的开始标签时创建Item对象
							} else if (item != null) {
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
				case XmlPullParser.END_TAG: // 结束标签事件
					// End tags are tested item, then model, then block; a closing tag whose level
					// was never opened finds its variable null and is ignored.
					if (xmlParser.getName().equalsIgnoreCase("item")
							&& item != null) {
						items.add(item); // 将item添加到当前model的列表
						item = null;
					} else if (xmlParser.getName().equalsIgnoreCase("model")
							&& model != null) {
						// Hands the accumulated items to the model, then starts a new list so the
						// next model begins empty.
						model.setItems(items);
						models.add(model);
						model = null;
						items = new ArrayList<Item>();
					} else if (xmlParser.getName().equalsIgnoreCase("block")
							&& block != null) {

						block.setModels(models);
						// Blocks with a non-blank b_id are added only if no equal block is
						// present, which depends on Block.equals; blocks without one are always
						// added.
						if (block.getB_id() != null
								&& block.getB_id().trim().length() > 0) {
							if (!blocks.contains(block)) {
								blocks.add(block);
							}
						} else {
							blocks.add(block);
						}

						block = null;
						models = new ArrayList<Model>();
					}
				}
				evtType = xmlParser.next(); // 进入下一个元素并触发相应事件
			}
			return blocks;
		} catch (XmlPullParserException e) {
			// Both catches print the error and return the blocks completed before it; a block
			// still open at that point is dropped.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return blocks;
	}

}
