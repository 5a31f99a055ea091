package org.cocos2d.stone;

public final class R {
	public static final class attr {
	}

	public static final class style {
		public static final int ThemeSplash = 2131099648;
	}

	public static final class string {
		public static final int app_name = 2131034135;
		public static final int plugin_accountSwitch = 2131034112;
		public static final int plugin_achievement = 2131034113;
		public static final int plugin_antiAddictionQuery = 2131034114;
		public static final int plugin_cancel = 2131034115;
		public static final int plugin_center = 2131034116;
		public static final int plugin_data = 2131034117;
		public static final int plugin_exit = 2131034118;
		public static final int plugin_hideTool = 2131034119;
		public static final int plugin_login = 2131034120;
		public static final int plugin_login_account = 2131034121;
		public static final int plugin_login_password = 2131034122;
		public static final int plugin_login_title = 2131034123;
		public static final int plugin_logout = 2131034124;
		public static final int plugin_pause = 2131034125;
		public static final int plugin_pay = 2131034126;
		public static final int plugin_pay_content = 2131034127;
		public static final int plugin_rank = 2131034128;
		public static final int plugin_realNameRegister = 2131034129;
		public static final int plugin_showTool = 2131034130;
		public static final int plugin_submitLoginGameRole = 2131034131;
		public static final int plugin_sure = 2131034132;
		public static final int plugin_tips = 2131034133;
		public static final int plugin_waiting = 2131034134;
	}

	public static final class mipmap {
		public static final int ic_launcher = 2130903040;
		public static final int plugin_btn_close = 2130903041;
		public static final int plugin_ui_ad = 2130903042;
	}

	public static final class layout {
		public static final int load_activity = 2130968576;
		public static final int plugin_ads = 2130968577;
		public static final int plugin_login = 2130968578;
	}

	public static final class id {
		public static final int password = 2131165188;
		public static final int plugin_image_ad = 2131165184;
		public static final int plugin_image_close = 2131165185;
		public static final int tips = 2131165190;
		public static final int txt_password = 2131165189;
		public static final int txt_username = 2131165187;
		public static final int username = 2131165186;
	}

	public static final class drawable {
		public static final int logo = 2130837504;
	}
}
