package com.evmemex.BadPiggiesGuide;

import android.os.Bundle;
import android.webkit.WebView;

import com.evmemex.BadPiggiesGuide.CustomActivityGroup.GuideActivity;

/**
 * Shows the page named by the extra "htmlToLoad", a path inside the app's assets.
 */
public class HTMLViewController extends GuideActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.html_view);
		WebView webView = findViewById(R.id.webview);
		webView.loadUrl("file:///android_asset/" + getIntent().getExtras().getString("htmlToLoad"));
	}
}
