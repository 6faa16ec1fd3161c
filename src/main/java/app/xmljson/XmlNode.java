package app.xmljson;

import java.util.ArrayList;

/**
 * A node in the tree built from XML. Elements and attributes are both stored as nodes, and key is
 * the slash-joined path used for every config lookup.
 */
public final class XmlNode {

  public String content;
  public final ArrayList<XmlNode> children = new ArrayList<>();
  public final String key;
  public final String tag;

  public XmlNode(String str, String str2) {
    this.key = str;
    this.tag = str2;
  }

  /**
   * Stores the text only if it holds something besides spaces and line breaks.
   */
  public final void setContent(String str) {
    if (str != null) {
      int length = str.length();
      int i = 0;
      while (true) {
        if (i >= length) {
          return;
        }
        char charAt = str.charAt(i);
        // Only spaces and '\n' count as blank. Text holding a tab or '\r' is stored. Null or blank
        // text leaves any earlier content as it was.
        if (charAt != ' ' && charAt != '\n') {
          this.content = str;
          return;
        }
        i++;
      }
    }
  }

  @Override
  public final String toString() {
    return "Tag: " + this.tag + ", " + this.children.size() + " children, Content: " + this.content;
  }
}
