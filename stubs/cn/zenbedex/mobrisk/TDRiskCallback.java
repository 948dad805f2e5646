// Stand-in for the device-risk ("black box") SDK's callback (cn.zenbedex.mobrisk): see TDRisk.
package cn.zenbedex.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
