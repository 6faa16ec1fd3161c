/*
 * Converts XML into a JSONObject in two passes. parseChildren walks an XmlPullParser and builds a
 * tree of XmlNode objects whose keys are slash-joined tag paths, with attributes stored as child
 * nodes. toJson then turns that tree into JSON, grouping children that share a tag name into
 * arrays. The configuration sets and maps are all looked up by those paths and must be non-null
 * before either pass runs.
 */
package app.xmljson;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlToJson {

  /**
   * toString returns null until this is set.
   */
  public JSONObject result;

  /**
   * arrayTags and arrayPatterns force a lone child into an array. contentKeys renames the
   * "content" key, and ignoredTags and ignoredAttributes drop nodes. attrRenames changes attribute
   * names, and typeMap picks value types, all keyed by full path.
   */
  public HashSet<String> arrayTags;
  public HashSet<Pattern> arrayPatterns;
  public HashMap<String, String> contentKeys;
  public HashSet<String> ignoredTags;
  public HashMap<String, String> attrRenames;
  public HashSet<String> ignoredAttributes;
  public HashMap<String, Class> typeMap;

  /**
   * Convert JSON to String
   */
  @Override
  public final String toString() {
    if (result != null) {
      return result.toString();
    } else {
      return null;
    }
  }

  /**
   * try to parse String content into correct type
   */
  public final void putTypedValue(String fullTag, String jsonTag, String content, JSONObject jo) {
    try {

      // When a path has no type entry, the content is stored as a string, and null content is
      // stored as "".
      Class c = typeMap.get(fullTag);

      if (c == null){
        jo.put(jsonTag, content != null ? content : "");
        return;
      }

      // Unparsable content stores zero, and null content throws inside the parse, which the
      // catches turn into 0, 0L or 0.0. A type other than these four leaves the key unwritten.
      if (c == Integer.class) {
        try {
          jo.put(jsonTag, Integer.parseInt(content));
        } catch (NumberFormatException e) {
          jo.put(jsonTag, 0);
        }
      } else if (c == Long.class) {
        try {
          jo.put(jsonTag, Long.parseLong(content));
        } catch (NumberFormatException e) {
          jo.put(jsonTag, 0L);
        }
      } else if (c == Double.class) {
        try {
          jo.put(jsonTag, Double.parseDouble(content));
        } catch (NumberFormatException | NullPointerException e) {
          jo.put(jsonTag, 0D);
        }
      } else if (c == Boolean.class) {
        if (content == null) {
          jo.put(jsonTag, false);

        } else if (content.equalsIgnoreCase("true")) {
          jo.put(jsonTag, true);
        } else if (content.equalsIgnoreCase("false")) {
          jo.put(jsonTag, false);
        } else {
          jo.put(jsonTag, false);
        }
      }

    } catch (JSONException e) {
    }
  }

  /**
   * Converts the XML into a Lightweight DOM that can be used to generate the JSON.
   *
   * @param root the Node which will track all the children of the base element.
   * @param parser the instance of the XML Parser.
   */
  public final void parseChildren(XmlNode root, XmlPullParser parser) {
    try {
      int eventType;
      do {
        eventType = parser.next();

        if (eventType == XmlPullParser.START_TAG) {
          String tagName = parser.getName();
          // For example, a parent key "/a" and tag "b" give the key "/a/b".
          String newKey = root.key + "/" + tagName;
          boolean isIgnored = this.ignoredTags.contains(newKey);

          XmlNode newNode = new XmlNode(newKey, tagName);
          // An ignored tag's node and subtree are still parsed, which consumes its parser events,
          // but they are never attached, so the whole subtree disappears.
          if (!isIgnored) {
            root.children.add(newNode);
          }

          // Add the element's attributes to the DOM.
          int numAttributes = parser.getAttributeCount();
          for (int i = 0; i < numAttributes; i++) {
            String name = parser.getAttributeName(i);
            String value = parser.getAttributeValue(i);
            // The path uses the original attribute name, so typeMap and contentKeys find the
            // attribute by its XML name even when attrRenames changes its JSON name.
            String attrKey = root.key + "/" + newNode.tag + "/" + name;

            if (!this.ignoredAttributes.contains(attrKey)) {
              String renamed = this.attrRenames.get(attrKey);
              if (renamed != null) {
                name = renamed;
              }
              XmlNode attrNode = new XmlNode(attrKey, name);
              attrNode.setContent(value);
              newNode.children.add(attrNode);
            }
          }

          // The recursion returns at the child's END_TAG, so this loop continues with the next
          // sibling.
          parseChildren(newNode, parser);

        } else if (eventType == XmlPullParser.TEXT) {
          root.setContent(parser.getText());

        } else if (eventType == XmlPullParser.END_TAG) {
          // This level's closing tag ends the current recursion.
          return;

        } else if (eventType == XmlPullParser.END_DOCUMENT) {
          return;

        } else {
          Log.i("XmlToJson", "unknown xml eventType " + eventType);

        }
      } while (eventType != XmlPullParser.END_DOCUMENT);

    } catch (XmlPullParserException e) {
      // A parse or read failure is passed on to the caller, so no partial tree is used.
      throw new IllegalStateException("XML parsing failed", e);
    } catch (IOException e) {
      throw new IllegalStateException("XML reading failed", e);
    } catch (NullPointerException e){
      e.printStackTrace();
    }
  }

  /**
   * Recursively converts the Lightweight DOM to a JSONObject.
   *
   * @param node the current XML Node.
   */
  public final JSONObject toJson(XmlNode node) {
    // Content goes under the contentKeys name for this path, or under "content" when there is
    // none.
    JSONObject jo = new JSONObject();
    try {
      boolean isArray;
      if (node.content != null) {
        String tag = this.contentKeys.get(node.key);
        putTypedValue(node.key, tag == null ? "content" : tag, node.content, jo);
      }

      // Children, including attribute nodes, are grouped by tag name rather than by full path.
      HashMap<String,ArrayList<XmlNode>> children = new HashMap<>();
      for (XmlNode currNode : node.children) {
        String childKey = currNode.tag;
        ArrayList<XmlNode> current = children.get(childKey);
        if (current == null) {
            current = new ArrayList<>();
            children.put(childKey, current);
        }
        current.add(currNode);
      }

      for (ArrayList<XmlNode> currNodes : children.values()) {
        if (currNodes.size() == 1) {
          XmlNode currNode = currNodes.get(0);

          isArray = false;
          String key = currNode.key;
          if (this.arrayTags.contains(key)) {
            isArray = true;
          } else {
            for (Iterator<Pattern> it = this.arrayPatterns.iterator(); it.hasNext(); ) {
              Pattern p = it.next();
              // find matches anywhere in the path, so a pattern "item" also matches "/list/items".
              if (p.matcher(key).find()) {
                isArray = true;
                break;
              }
            }
          }

          String tag = currNode.tag;

          if (isArray) {
            JSONArray ja = new JSONArray();
            ja.put(toJson(currNode));

            jo.put(tag, ja);

          } else if (currNode.children.size() > 0) {
            jo.put(tag, toJson(currNode));

          } else {
            putTypedValue(currNode.key, tag, currNode.content, jo);
          }

        } else {
          // Two or more siblings with the same tag always become an array of objects. For example,
          // <a>1</a><a>2</a> gives [{"content":"1"},{"content":"2"}] when no contentKeys entry
          // applies.
          JSONArray ja = new JSONArray();
          for (XmlNode currNode : currNodes) {
            ja.put(toJson(currNode));
          }
          jo.put(currNodes.get(0).tag, ja);
        }
      }

    } catch (JSONException e) {
      // A JSON failure returns null for this node instead of a partial object.
      e.printStackTrace();
      return null;
    }
    return jo;
  }

}
