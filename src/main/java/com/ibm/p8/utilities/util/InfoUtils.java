/*
 * Every helper checks the configuration's isHtmlOutput and appends either HTML or plain text to
 * the caller's StringBuffer. Tables are built by calling table_start, then header and row calls,
 * then table_end in that order, and box_start and box_end pair the same way. The
 * configuration-properties table sorts an extension's directives and shows each one through
 * displayValue. In text mode many start and end calls append nothing, so the layout comes from
 * newlines and " => " separators alone.
 */
package com.ibm.p8.utilities.util;

import com.ibm.phpj.xapi.ConfigurationDisplayHandler;
import com.ibm.phpj.xapi.ConfigurationProperty;
import com.ibm.phpj.xapi.ConfigurationService;
import com.ibm.phpj.xapi.RuntimeServices;

import java.util.Map;
import java.util.TreeMap;

/**
 * Formatting helpers for phpinfo() and the information functions of the extensions. Each helper
 * appends to a buffer either plain text or HTML, as the SAPI's configuration settings ask.
 */
public class InfoUtils {

  /**
   * Every member is static, so instances are never created.
   */
  private InfoUtils() {
  }

  /**
   * @param runtimeServices the runtime services
   * @return true if information is shown as HTML, false for plain text
   */
  public static boolean isHtmlOutput(RuntimeServices runtimeServices) {
    return runtimeServices.getConfigurationService().getConfigurationSettings().isHtmlOutput();
  }

  /**
   * Escape &amp;, &lt;, &gt; and both quotes for HTML.
   * 
   * @param runtimeServices the runtime services
   * @param text the text to escape
   * @return the escaped text
   */
  public static String php_info_html_esc(RuntimeServices runtimeServices, String text) {
    // The text's length is only a starting capacity; the buffer grows when entities are added.
    StringBuilder escaped = new StringBuilder(text.length());
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      switch (c) {
      case '&':
        escaped.append("&amp;");
        break;
      case '<':
        escaped.append("&lt;");
        break;
      case '>':
        escaped.append("&gt;");
        break;
      case '"':
        escaped.append("&quot;");
        break;
      case '\'':
        // A numeric entity is used for the single quote.
        escaped.append("&#039;");
        break;
      default:
        escaped.append(c);
      }
    }
    return escaped.toString();
  }

  /**
   * Start a table.
   */
  public static void php_info_print_table_start(RuntimeServices runtimeServices, StringBuffer buffer) {
    if (isHtmlOutput(runtimeServices)) {
      buffer.append("<table border=\"0\" cellpadding=\"3\" width=\"600\">\n");
    } else {
      buffer.append("\n");
    }
  }

  /**
   * End a table.
   */
  public static void php_info_print_table_end(RuntimeServices runtimeServices, StringBuffer buffer) {
    if (isHtmlOutput(runtimeServices)) {
      buffer.append("</table><br />\n");
    }
  }

  /**
   * Append a header row; in text the columns are joined by " => ".
   */
  public static void php_info_print_table_header(RuntimeServices runtimeServices, StringBuffer buffer,
      String[] columns) {
    boolean html = isHtmlOutput(runtimeServices);
    if (html) {
      buffer.append("<tr class=\"h\">");
    }
    for (int i = 0; i < columns.length; i++) {
      // A null or empty heading prints as a single space, so the cell is not left empty.
      String column = (columns[i] == null || columns[i].length() == 0) ? " " : columns[i];
      if (html) {
        buffer.append("<th>").append(column).append("</th>");
      } else {
        // In text, columns "a" and "b" give "a => b\n".
        buffer.append(column).append(i < columns.length - 1 ? " => " : "\n");
      }
    }
    if (html) {
      buffer.append("</tr>\n");
    }
  }

  /**
   * Append a row; the first column is the name column. An empty value shows as "no value" in
   * HTML and as a space in text.
   * 
   * @param escape if true the values are HTML-escaped in HTML output
   */
  public static void php_info_print_table_row(RuntimeServices runtimeServices, StringBuffer buffer,
      String[] columns, boolean escape) {
    boolean html = isHtmlOutput(runtimeServices);
    if (html) {
      buffer.append("<tr>");
    }
    for (int i = 0; i < columns.length; i++) {
      String column = columns[i];
      if (html) {
        // The first cell gets class "e" and every later cell gets "v".
        buffer.append("<td class=\"").append(i == 0 ? "e" : "v").append("\">");
        if (column == null || column.length() == 0) {
          buffer.append("<i>no value</i>");
        } else {
          buffer.append(escape ? php_info_html_esc(runtimeServices, column) : column);
        }
        buffer.append(" </td>");
      } else {
        // An empty cell prints as a space in text, not as "no value".
        buffer.append((column == null || column.length() == 0) ? " " : column);
        buffer.append(i < columns.length - 1 ? " => " : "\n");
      }
    }
    if (html) {
      buffer.append("</tr>\n");
    }
  }

  /**
   * Append a section heading.
   */
  public static void php_info_print_section(RuntimeServices runtimeServices, StringBuffer buffer,
      String name) {
    if (isHtmlOutput(runtimeServices)) {
      buffer.append("<h2>").append(name).append("</h2>\n");
    } else {
      // In text this comes out as "\n" followed by the name on its own line, because table_end
      // adds nothing in text.
      php_info_print_table_start(runtimeServices, buffer);
      php_info_print_table_header(runtimeServices, buffer, new String[] { name });
      php_info_print_table_end(runtimeServices, buffer);
    }
  }

  /**
   * Append a horizontal rule.
   */
  public static void php_info_print_hr(RuntimeServices runtimeServices, StringBuffer buffer) {
    if (isHtmlOutput(runtimeServices)) {
      buffer.append("<hr />\n");
    } else {
      buffer.append("\n\n _______________________________________________________________________\n\n");
    }
  }

  /**
   * Start a box: a one-cell table, with the header colour if header is true. A header box
   * prints nothing in text, so the version line follows "phpinfo()" directly.
   */
  public static void php_info_print_box_start(RuntimeServices runtimeServices, StringBuffer buffer,
      boolean header) {
    // A text header box writes nothing; a text plain box writes the newline from table_start and
    // one more below.
    if (isHtmlOutput(runtimeServices) || !header) {
      php_info_print_table_start(runtimeServices, buffer);
    }
    if (isHtmlOutput(runtimeServices)) {
      buffer.append(header ? "<tr class=\"h\"><td>\n" : "<tr class=\"v\"><td>\n");
    } else if (!header) {
      buffer.append("\n");
    }
  }

  /**
   * End a box.
   */
  public static void php_info_print_box_end(RuntimeServices runtimeServices, StringBuffer buffer) {
    if (isHtmlOutput(runtimeServices)) {
      buffer.append("</td></tr>\n");
    }
    // In text both the close tags and table_end append nothing, so a box ends without trailing
    // output.
    php_info_print_table_end(runtimeServices, buffer);
  }

  /**
   * Append a table of the configuration properties that the given extension registered in the
   * default section, sorted by name, with their local and master values.
   * 
   * @param extensionId the id the properties were registered with
   */
  public static void php_info_print_configuration_properties(RuntimeServices runtimeServices,
      StringBuffer buffer, int extensionId) {
    ConfigurationService configService = runtimeServices.getConfigurationService();
    String section = configService.getDefaultSectionName();
    // The TreeMap orders the rows by the property keys as the configuration service stores them.
    TreeMap<String, ConfigurationProperty> properties = new TreeMap<String, ConfigurationProperty>();
    for (Map.Entry<String, ConfigurationProperty> entry : configService.getProperties(section).entrySet()) {
      // Only properties registered with the given extension id are kept.
      if (entry.getValue().getExtensionId() == extensionId) {
        properties.put(entry.getKey(), entry.getValue());
      }
    }
    // An extension with no properties gets no table at all, not even a header.
    if (properties.isEmpty()) {
      return;
    }

    boolean html = isHtmlOutput(runtimeServices);
    php_info_print_table_start(runtimeServices, buffer);
    php_info_print_table_header(runtimeServices, buffer, new String[] { "Directive", "Local Value", "Master Value" });
    for (ConfigurationProperty property : properties.values()) {
      String name = property.getPropertyName();
      String local = displayValue(configService, section, property, false, html);
      String master = displayValue(configService, section, property, true, html);
      if (html) {
        // The directive name is written unescaped, while local and master values arrive already
        // formatted by displayValue.
        buffer.append("<tr><td class=\"e\">").append(name).append("</td><td class=\"v\">").append(local)
            .append("</td><td class=\"v\">").append(master).append("</td></tr>\n");
      } else {
        buffer.append(name).append(" => ").append(local).append(" => ").append(master).append("\n");
      }
    }
    php_info_print_table_end(runtimeServices, buffer);
  }

  /*
   * The value of a property as phpinfo shows it: through its display handler if it has one,
   * otherwise the value itself, "no value" when empty.
   */
  private static String displayValue(ConfigurationService configService, String section,
      ConfigurationProperty property, boolean original, boolean html) {
    ConfigurationDisplayHandler handler = property.getDisplayHandler();
    if (handler != null) {
      // The handler's output is used exactly as returned, with no HTML escaping added here.
      return handler.onDisplay(configService, section, property.getPropertyName(), property.getUserData(), original);
    }
    String value = original ? property.getOriginalPropertyValue() : property.getPropertyValue();
    if (value == null || value.length() == 0) {
      return html ? "<i>no value</i>" : "no value";
    }
    // Passing null is harmless because php_info_html_esc never reads its runtimeServices argument.
    return html ? php_info_html_esc(null, value) : value;
  }
}
