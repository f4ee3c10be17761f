/*
 * After the base application's own startup, fills ConstantList's static login and service address
 * fields.
 */
package com.alvirex.util;

import com.prirovik.reflection.util.ConstantList;

public class UILApplication extends com.prirovik.reflection.util.UILApplication{
	@Override
	public void onCreate() {  
	       super.onCreate();  
	       ConstantList.opcode="YOUR_OPCODE";
	       ConstantList.pswd="YOUR_PASSWORD";
	       ConstantList.packageurl="http://service.tourapp.example/";
			ConstantList.url="https://api.tourapp.example/guideWs";
}
}
