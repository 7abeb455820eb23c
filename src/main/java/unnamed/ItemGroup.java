/*
 * Message type holding a name, a description and a repeated list of GroupItem entries. Bits 1 and
 * 2 of bitField0 record whether name and description were set. The item list starts as the shared
 * immutable empty field and is swapped for a mutable copy before the first write. dynamicMethod
 * answers the base class's requests for instances, builders, schema info and a lazily built
 * parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemGroup extends BaseMessage {
   private int bitField0;
   private int bitField1;
   private String name = "";
   private String description = "";
   private RepeatedField items;
   private static final ItemGroup DEFAULT_INSTANCE;
   private static volatile BaseParser PARSER;

   public final String getName() {
      return this.name;
   }

   public final boolean hasName() {
      int mask = 1;
      // bitField0 of 3 means both name and description were set; 2 means only description.
      if ((this.bitField0 & mask) != mask) {
         mask = 0;
      }

      return mask != 0;
   }

   public final void setName(String value) {
      if (value == null) {
         // Null is rejected with a NullPointerException, leaving the bit and the field unchanged.
         throw null;
      } else {
         this.bitField0 |= 1;
         this.name = value;
      }
   }

   public final boolean hasDescription() {
      int mask = 2;
      if ((this.bitField0 & mask) != mask) {
         mask = 0;
      }

      return mask != 0;
   }

   public final String getDescription() {
      return this.description;
   }

   public final void setDescription(String value) {
      if (value == null) {
         throw null;
      } else {
         this.bitField0 |= 2;
         this.description = value;
      }
   }

   public final void clearItems() {
      // Resets to the shared immutable empty field; the next write makes a fresh mutable copy
      // through ensureItemsMutable.
      this.items = ImmutableRepeatedField.EMPTY;
   }

   public final void ensureItemsMutable() {
      RepeatedField current = this.items;
      // Copies only when the current field is not mutable, so the shared EMPTY instance is never
      // written to by these setters.
      if (!((AbstractRepeatedField)current).isMutable) {
         this.items = RepeatedFieldUtils.mutableCopy(current);
      }

   }

   public final int getItemsCount() {
      return this.items.size();
   }

   public final GroupItem getItems(int index) {
      return (GroupItem)this.items.get(index);
   }

   public final void setItems(int index, GroupItem value) {
      this.ensureItemsMutable();
      this.items.set(index, value);
   }

   public final void addItems(GroupItem value) {
      this.ensureItemsMutable();
      this.items.add(value);
   }

   public final void addAllItems(ArrayList values) {
      this.ensureItemsMutable();
      MessageSchema.addAll(values, this.items);
   }

   public final List getItemsList() {
      return this.items;
   }

   // The argument selects the operation: init check, message info, new instance, builder, default instance or parser
   @Override
   public final Object dynamicMethod(int method) {
      // Cases are offset by one: method 1 returns 1, while method 2 and anything above 7 reach the
      // default and throw a NullPointerException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", GroupItem.class, "", "", "", FieldVerifier.INSTANCE};
         return new MessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new ItemGroup();
      case 4:
         return new GroupsBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         BaseParser parser = PARSER;
         if (parser == null) {
            // Double-checked locking on the volatile PARSER field creates at most one parser even
            // when several threads ask at once.
            synchronized(ItemGroup.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new MessageParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      default:
         throw null;
      }
   }

   public ItemGroup() {
      this.items = ImmutableRepeatedField.EMPTY;
   }

   static {
      ItemGroup defaultInstance = new ItemGroup();
      DEFAULT_INSTANCE = defaultInstance;
      BaseMessage.registerDefaultInstance(ItemGroup.class, defaultInstance);
   }

   public static GroupsBuilder newBuilder(ItemGroup prototype) {
      BaseMessageBuilder builder = DEFAULT_INSTANCE.createBuilder();
      builder.mergeFrom(prototype);
      return (GroupsBuilder)builder;
   }

   public static GroupsBuilder getDefaultInstance() {
      // Returns a fresh builder created from DEFAULT_INSTANCE, not the instance itself.
      return (GroupsBuilder)DEFAULT_INSTANCE.createBuilder();
   }
}
