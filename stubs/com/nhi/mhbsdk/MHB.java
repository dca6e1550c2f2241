/*
 * Stand-in for the health-bank SDK's MHB class, which no registry serves: only its callback
 * interface, with the eight callbacks the SDK reports its download stages through.
 */
package com.nhi.mhbsdk;

public class MHB
{
	public interface MHBAgentTask
	{
		void onStarProcSuccess ();
		void onStartProcFailure (String message);
		void onMakeFileSuccess (String result);
		void onMakeFileFailure (String message);
		void onFetchPreDataSuccess (java.io.FileInputStream stream, String result);
		void onFetchPreDataFailure (String message);
		void onFetchDataSuccess (java.io.FileInputStream stream, String result);
		void onFetchDataFailure (String message);
	}
}
