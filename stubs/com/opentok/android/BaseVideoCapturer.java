/*
 * Stand-in for the video SDK's capturer base, which is not served by Maven Central: the eight
 * capturer methods the SDK calls on a capturer, and the settings type a capturer reports.
 */
package com.opentok.android;

public abstract class BaseVideoCapturer
{
	public static class CaptureSettings {}

	public BaseVideoCapturer () {}

	public abstract void init ();
	public abstract int startCapture ();
	public abstract int stopCapture ();
	public abstract void destroy ();
	public abstract boolean isCaptureStarted ();
	public abstract CaptureSettings getCaptureSettings ();
	public abstract void onPause ();
	public abstract void onResume ();
}
