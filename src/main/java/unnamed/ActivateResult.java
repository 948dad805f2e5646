package unnamed;

import java.util.List;

/**
 * 设备激活的结果：归因配置之外，还有允许上报的预判步骤、归因时间与审核标记
 */
public class ActivateResult extends AdConfig {
    /**
     * 允许上报的预判步骤（空表示都允许）
     */
    public List<String> stageWhitelist;
    /**
     * 用户归因时间
     */
    public TimedToggle attributionTime;
    /**
     * 是否处于审核模式
     */
    public boolean auditFlag;
}
