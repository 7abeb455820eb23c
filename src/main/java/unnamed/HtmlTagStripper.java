/*
 * Escapes HTML special characters in text with Html.escapeHtml, then deletes every match of
 * tagPattern from the escaped string.
 */
package unnamed;

import android.text.Html;

import java.util.regex.Pattern;

public abstract class HtmlTagStripper {
   public static final Pattern tagPattern = Pattern.compile("");

   public static String stripTags(CharSequence text) {
      String escaped = Html.escapeHtml(text);
      return tagPattern.matcher(escaped).replaceAll("");
   }
}
