// Stand-in for Play Core's ReviewInfo: the go-ahead to show a review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
