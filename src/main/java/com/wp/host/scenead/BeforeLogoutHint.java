package com.wp.host.scenead;

/**
 * The hint the ad SDK is given to show before the user logs out; nothing in this tree shows it.
 */
public class BeforeLogoutHint {
}
