/*
 * Declares a single callback that receives the winning AdConfig source.
 */
package unnamed;

public interface BiddingCallback {

    void report(AdConfig winsouce);

}
