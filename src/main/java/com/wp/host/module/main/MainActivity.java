package com.wp.host.module.main;

import androidx.appcompat.app.AppCompatActivity;

/**
 * PLACEHOLDER, not the app's main screen: the first commit's MainActivity.kt waits in
 * src/pending/java for the main-screen issue (4). Until then the launch screen's start intent
 * names this class. Delete this file when MainActivity.kt moves into src/main/java.
 */
public class MainActivity extends AppCompatActivity {
}
