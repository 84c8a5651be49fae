package com.solvito.apps.quran;

// The web screen (WebsiteActivity) on the "link" extra, with the "title" extra where one is given.
public class WebmushafActivity extends WebsiteActivity {
}
