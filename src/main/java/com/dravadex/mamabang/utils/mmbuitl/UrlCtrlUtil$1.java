package com.dravadex.mamabang.utils.mmbuitl;

class UrlCtrlUtil$1 implements Runnable {
	@Override
	public void run() {
	}
}
