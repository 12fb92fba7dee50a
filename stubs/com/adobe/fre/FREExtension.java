// Stand-in for the AIR runtime's FREExtension: the class AIR creates to start a native extension.
package com.adobe.fre;

public interface FREExtension {
	FREContext createContext(String contextType);

	void dispose();

	void initialize();
}
