package unnamed;

/**
 * The info for a proto message.
 */
public final class MessageInfo {
  public final MessageSchema info;
  public final String template;
  public final Object[] objects;

  public final int flags;

  public MessageInfo(MessageSchema info, String template,  Object[] objects) {
    this.info = info;
    this.template = template;
    this.objects = objects;

    // The first character contains info about the message. The first 13 bits are stored in the
    // first char, and, while a char is >= 0xD800, further bits are stored as a uint13 in the
    // following chars.
    char value = template.charAt(0);
    // An empty template throws here. Values below 0xD800 fit in one char and are the flags
    // themselves.
    if (value < 0xD800) {
      flags = value;
      return;
    }

    int result = value & 0x1fff;
    int pos = 13;
    // Each char adds 13 more bits. For example, 0xD801 then 0x0002 gives 0x1801 | (2 << 13) =
    // 0x5801. Bits shifted past 31 are lost, and a template ending mid-sequence throws.
    for (int i = 1; ; i++) {
      char cur = template.charAt(i);
      if (cur < 0xD800) {
        result |= cur << pos;
        break;
      }
      result |= (cur & 0x1fff) << pos;
      pos += 13;
    }
    flags = result;
  }

  public final int getSyntax() {
    // Bit 0 wins over bit 2. Otherwise bit 2 gives 3, and neither bit gives 2.
    if ((flags & 0x1) != 0) {
      return 1;
    }
    boolean isEdition = (flags & 0x4) == 0x4;
    return isEdition ? 3 : 2;
  }
}
