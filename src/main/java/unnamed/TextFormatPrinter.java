/*
 * Renders a reflected message object as indented text. printMessage finds a class's own setters,
 * no-argument has methods and getters, and walks the getters in sorted name order to pick list,
 * map and singular fields to print. printField writes one named line per value and recurses for
 * lists, maps, nested messages and map entries, adding two spaces of indent per level. Unknown
 * fields are printed last, under a number taken from their tag.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
  /**
   * Shared block of 80 spaces. appendIndent copies from it in chunks, so an indent of 170 appends
   * 80, then 80, then 10.
   */
  public static final char[] SPACES = new char[80];

  static {
    Arrays.fill(SPACES, ' ');
  }

  public static void appendIndent(int indent, StringBuilder buffer) {
    while (indent > 0) {
      int spacesToAppend = Math.min(80, indent);
      buffer.append(SPACES, 0, spacesToAppend);
      indent -= spacesToAppend;
    }
  }

  public static void printMessage(ProtoMessage message, StringBuilder buffer, int indent) {
    HashSet<String> setters = new HashSet<String>();
    HashMap<String, Method> hazzers = new HashMap<String, Method>();
    TreeMap<String, Method> getters = new TreeMap<String, Method>();

    // Only methods declared on the message's own class are seen; inherited ones are ignored.
    Method[] methods = message.getClass().getDeclaredMethods();
    for (Method method : methods) {
      int modifiers = method.getModifiers();
      // Names shorter than three characters are skipped, because the code below always cuts off a
      // three-letter prefix.
      if (Modifier.isStatic(modifiers)
          || method.getName().length() < 3) {
        continue;
      }

      // Setters are recorded whatever their visibility or parameters. They only confirm that a
      // singular getter has a matching field.
      if (method.getName().startsWith("set")) {
        setters.add(method.getName());
      } else if (Modifier.isPublic(modifiers)) {
        if (method.getParameterTypes().length != 0) {
          continue;
        }
        if (method.getName().startsWith("has")) {
          hazzers.put(method.getName(), method);
        } else if (method.getName().startsWith("get")) {
          getters.put(method.getName(), method);
        }
      }
    }

    // The TreeMap yields getters sorted by name, so fields print in alphabetical order and not in
    // declaration order.
    for (Map.Entry<String, Method> getter : getters.entrySet()) {
      String suffix = getter.getKey().substring(3);
      // For example, getTagsList returning List gives suffix "TagsList" and field name "Tags".
      // OrBuilderList getters and a bare getList are excluded.
      if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
        Method listMethod = getter.getValue();
        if (listMethod != null && listMethod.getReturnType().equals(List.class)) {
          String name = suffix.substring(0, suffix.length() - 4);
          Object value = ProtoMessage.invokeGetter(listMethod, message);
          printField(buffer, indent, name, value);
          continue;
        }
      }

      // For example, a public, non-deprecated getLabelsMap returning Map prints under "Labels".
      if (suffix.endsWith("Map") && !suffix.equals("Map")) {
        Method mapMethod = getter.getValue();
        if (mapMethod != null
            && mapMethod.getReturnType().equals(Map.class)
            && !mapMethod.isAnnotationPresent(Deprecated.class)
            && Modifier.isPublic(mapMethod.getModifiers())) {
          String name = suffix.substring(0, suffix.length() - 3);
          Object value = ProtoMessage.invokeGetter(mapMethod, message);
          printField(buffer, indent, name, value);
          continue;
        }
      }

      if (!setters.contains("set" + suffix)) {
        continue;
      }

      // getNameBytes is skipped when getName exists, so a string field is not printed twice.
      if (suffix.endsWith("Bytes") && getters.containsKey("get" + suffix.substring(0, suffix.length() - 5))) {
        continue;
      }

      Method getMethod = getter.getValue();
      Method hasMethod = hazzers.get("has" + suffix);

      if (getMethod == null) {
        continue;
      }

      Object value = ProtoMessage.invokeGetter(getMethod, message);
      boolean shouldPrint = false;
      // Without a has method, a value prints only when it differs from its type's zero default.
      // Raw bit tests mean -0.0 prints and 0.0 does not.
      if (hasMethod == null) {
        if (value instanceof Boolean) {
          shouldPrint = ((Boolean) value) != false;
        } else if (value instanceof Integer) {
          shouldPrint = (((Integer) value) != 0);
        } else if (value instanceof Float) {
          shouldPrint = (Float.floatToRawIntBits((Float) value) != 0);
        } else if (value instanceof Double) {
          shouldPrint = (Double.doubleToRawLongBits((Double) value) != 0);
        } else if (value instanceof String) {
          shouldPrint = !value.equals("");
        } else if (value instanceof ByteSequence) {
          shouldPrint = !value.equals(ByteSequence.EMPTY);
        } else if (value instanceof ProtoMessageBase) {
          // A nested message is printed unless it is the very instance that dynamicMethod(6)
          // returns.
          shouldPrint = value != (ProtoMessage) ((ProtoMessage) value).dynamicMethod(6);
        } else if (value instanceof Enum) {
          shouldPrint = ((Enum) value).ordinal() != 0;
        } else {
          // Any other type, including null, always prints.
          shouldPrint = true;
        }
      } else {
        // With a has method, presence alone decides, even when the value equals its default.
        shouldPrint = (Boolean) ProtoMessage.invokeGetter(hasMethod, message);
      }

      if (shouldPrint) {
        printField(buffer, indent, suffix, value);
      }
    }

    UnknownFieldStore unknownFields = message.unknownFields;
    if (unknownFields != null) {
      for (int i = 0; i < unknownFields.count; i++) {
        int tag = unknownFields.tags[i];
        // The tag's low three bits are dropped for the name, so tag 42 prints as field 5.
        printField(buffer, indent, String.valueOf(tag >>> 3), unknownFields.objects[i]);
      }
    }
  }

  public static void printField(StringBuilder buffer, int indent,
        String name, Object object) {
    // Lists and maps are flattened, so each element prints as its own line under the same field
    // name.
    if (object instanceof List) {
      List<?> list = (List<?>) object;
      for (Object entry : list) {
        printField(buffer, indent, name, entry);
      }
    } else if (object instanceof Map) {
      Map<?,?> map = (Map<?,?>) object;
      for (Map.Entry<?,?> entry : map.entrySet()) {
        printField(buffer, indent, name, entry);
      }
    } else {
      buffer.append('\n');
      appendIndent(indent, buffer);
      // Converts the name to lower snake case, so "FooBar" becomes "foo_bar". An empty name is
      // left as it is.
      if (!name.isEmpty()) {
        StringBuilder temp = new StringBuilder();
        temp.append(Character.toLowerCase(name.charAt(0)));
        for (int j = 1; j < name.length(); ++j) {
          char c = name.charAt(j);
          if (Character.isUpperCase(c)) {
            temp.append("_");
          }
          temp.append(Character.toLowerCase(c));
        }
        name = temp.toString();
      }
      buffer.append(name);
      if (object instanceof String) {
        buffer.append(": \"");
        String utf8String = (String) object;
        boolean containsSingleQuote = false;
        boolean containsDoubleQuote = false;
        boolean containsBackslash = false;

        for (int i = 0; i < utf8String.length(); ++i) {
          char ch = utf8String.charAt(i);
          // Printable ASCII from space to tilde only sets the quote and backslash flags. The first
          // other character sends the whole string to escapeBytes as UTF-8 and clears the flags,
          // so it is not escaped a second time.
          if (ch >= ' ' && ch <= '~') {
            if (ch == '"') {
              containsDoubleQuote = true;
            } else if (ch == '\'') {
              containsSingleQuote = true;
            } else if (ch == '\\') {
              containsBackslash = true;
            }
            continue;
          }

          byte[] bytes = utf8String.getBytes(StandardCharsets.UTF_8);
          utf8String = MathUtils.escapeBytes(bytes);
          containsSingleQuote = false;
          containsDoubleQuote = false;
          containsBackslash = false;
          break;
        }

        if (containsBackslash) {
          // Backslashes are doubled first, so the backslashes added before quotes below are not
          // doubled.
          utf8String = utf8String.replace("\\", "\\\\");
        }
        if (containsSingleQuote) {
          utf8String = utf8String.replace("'", "\\'");
        }
        if (containsDoubleQuote) {
          utf8String = utf8String.replace("\"", "\\\"");
        }

        buffer.append(utf8String);
        buffer.append('"');
      } else if (object instanceof ByteSequence) {
        buffer.append(": \"");
        ByteSequence byteString = (ByteSequence) object;
        int size = byteString.size();
        byte[] rawBytes;
        // An empty ByteSequence reuses the shared empty array and does not allocate one.
        if (size == 0) {
          rawBytes = HashUtil.EMPTY_BYTES;
        } else {
          rawBytes = new byte[size];
          byteString.copyTo(size, rawBytes);
        }
        String reprString = MathUtils.escapeBytes(rawBytes);
        buffer.append(reprString);
        buffer.append('"');
      } else if (object instanceof ProtoMessage) {
        // A nested message opens a brace and prints its fields two spaces deeper. The closing
        // brace goes back to the outer indent.
        buffer.append(" {");
        printMessage((ProtoMessage) object, buffer, indent + 2);
        buffer.append("\n");
        appendIndent(indent, buffer);
        buffer.append("}");
      } else if (object instanceof Map.Entry) {
        // A map entry prints as a block with key and value fields, in that order.
        buffer.append(" {");
        Map.Entry<?,?> entry = (Map.Entry<?,?>) object;
        printField(buffer, indent + 2, "key", entry.getKey());
        printField(buffer, indent + 2, "value", entry.getValue());
        buffer.append("\n");
        appendIndent(indent, buffer);
        buffer.append("}");
      } else {
        // Other values use StringBuilder.append(Object), which writes "null" for null.
        buffer.append(": ");
        buffer.append(object);
      }
    }
  }
}
