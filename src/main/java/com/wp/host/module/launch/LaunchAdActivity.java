package com.wp.host.module.launch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * PLACEHOLDER, not the hot-start ad screen: the first commit's LaunchAdActivity.java waits in
 * src/pending/java until the ad SDK's AdWorkerFactory and AdWorker compile (issues 4, 7). Until
 * then the hot-start check names this class. Delete this file when LaunchAdActivity.java moves in.
 */
public class LaunchAdActivity extends AppCompatActivity {
}
