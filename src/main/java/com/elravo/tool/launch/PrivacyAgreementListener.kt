/*
 * Resets FlowState to not started, no step and not finished on each privacy-policy result, then
 * forwards to the wrapped listener if there is one.
 */
package com.elravo.tool.launch

import unnamed.FlowState
import unnamed.PrivacyPolicyListener

class PrivacyAgreementListener(private val listener: PrivacyPolicyListener?) : PrivacyPolicyListener {

    override fun onPrivacyPolicyResult() {
        FlowState.setStarted(false)
        FlowState.setCurrentStep("")
        FlowState.setFinished(false)
        listener?.onPrivacyPolicyResult()
    }
}
