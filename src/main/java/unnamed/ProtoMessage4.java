package unnamed;

public final class ProtoMessage4 extends GeneratedMessageLite {
  private static final ProtoMessage4 DEFAULT_INSTANCE;

  static {
    ProtoMessage4 defaultInstance = new ProtoMessage4();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ProtoMessage4.class, defaultInstance);
  }

  public static ProtoMessage4 getDefaultInstance() {return DEFAULT_INSTANCE;}

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        ProtoMessage4 defaultInstance = ProtoMessage4.DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "\u0004\0", null);
      }
      case 3:
        return new ProtoMessage4();
      case 4:
        return new ProviderWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
    throw null;
  }
}
