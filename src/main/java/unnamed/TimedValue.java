/*
 * Pairs a string value and an int code with an expiry time fixed at construction.
 */
package unnamed;

class TimedValue {

    public TimedValue(String value, int code) {
        this.value = value;
        this.code = code;
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int, so every instance expires
        // exactly one day after it is created.
        this.expireTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }

    public String value;

    public int code;
    /**
     * 过期时间
     */
    public long expireTime;

    /**
     * The expiry is printed under the label expired as a raw millisecond timestamp, not as a flag.
     */
    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expireTime +
                '}';
    }
}
