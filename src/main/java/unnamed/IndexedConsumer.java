/*
 * Defines a callback that receives an element's index together with its value. Factory builds one
 * from callbacks that take only the value, or from separate index and value callbacks.
 */
package unnamed;

public interface IndexedConsumer<T> {
  void acceptIndexed(int index, T value);

  class Factory {

    private Factory() {

    }

    public static <T> IndexedConsumer<T> ofValue(final ValueConsumer<? super T> consumer) {
      Preconditions.requireNonNull(consumer);
      return new IndexedConsumer<T>() {
        @Override
        public void acceptIndexed(int index, T value) {
          // The index is dropped; only the value reaches the wrapped consumer.
          consumer.accept(value);
        }
      };
    }

    public static <T> IndexedConsumer<T> combine(final IndexConsumer indexConsumer, final ValueConsumer<? super T> valueConsumer) {
      return new IndexedConsumer<T>() {
        @Override
        public void acceptIndexed(int index, T value) {
          // Either callback may be null and is then skipped. The index is delivered before the
          // value.
          if (indexConsumer != null) {
            indexConsumer.accept(index);
          }
          if (valueConsumer != null) {
            valueConsumer.accept(value);
          }
        }
      };
    }
  }
}
