package unnamed

/** A range of comparable values with both ends included. */
typealias ClosedValueRange<T> = ClosedRange<T>
