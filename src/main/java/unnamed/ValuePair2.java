/*
 * Pairs a ValueConsumer with a Machine in two final fields, each set once by the constructor.
 */
package unnamed;

public final class ValuePair2 {
   public final ValueConsumer first;
   public final Machine second;

   public ValuePair2(ValueConsumer valueConsumer, Machine machine) {
      this.first = valueConsumer;
      this.second = machine;
   }
}
