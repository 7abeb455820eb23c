/*
 * Holds one shared descriptor pairing a string key with a ValueMessage value.
 */
package unnamed;

public abstract class MessageDescriptors {
  public static final DescriptorPair descriptor =
      new DescriptorPair(
          WireFieldType.STRING,
          WireFieldType.MESSAGE,
          ValueMessage.getDefaultInstance());

}
