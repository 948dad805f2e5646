package unnamed

/** A range of comparable values with both ends included. */
typealias BoundedRange<T> = ClosedRange<T>
