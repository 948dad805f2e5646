package unnamed;

/**
 * 广告源在渠道并发控制中的状态
 */
public class ChannelState {

    /**
     * 渠道等待超时
     */
    public boolean timeout;
}
