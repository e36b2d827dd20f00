package com.selderio.yjbus;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int aquamarine=0x7f050001;
        public static final int blue=0x7f050000;
        public static final int gray=0x7f050003;
        public static final int white=0x7f050002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int banner1=0x7f020000;
        public static final int bg_checkbox_icon_menu_1=0x7f020001;
        public static final int bg_checkbox_icon_menu_2=0x7f020002;
        public static final int bg_checkbox_icon_menu_3=0x7f020003;
        public static final int bg_checkbox_icon_menu_4=0x7f020004;
        public static final int bg_checkbox_menus=0x7f020005;
        public static final int bg_checkbox_menus_up=0x7f020006;
        public static final int border=0x7f020007;
        public static final int bottom_bar=0x7f020008;
        public static final int button_black=0x7f020009;
        public static final int button_blue=0x7f02000a;
        public static final int corner=0x7f02000b;
        public static final int home_btn_bg=0x7f02000c;
        public static final int ic_launcher=0x7f02000d;
        public static final int menu_icon_1_normal=0x7f02000e;
        public static final int menu_icon_1_pressed=0x7f02000f;
        public static final int menu_icon_2_normal=0x7f020010;
        public static final int menu_icon_2_pressed=0x7f020011;
        public static final int menu_icon_3_normal=0x7f020012;
        public static final int menu_icon_3_pressed=0x7f020013;
        public static final int menu_icon_4_normal=0x7f020014;
        public static final int menu_icon_4_pressed=0x7f020015;
        public static final int menu_icon_about_normal=0x7f020016;
        public static final int menu_icon_about_pressed=0x7f020017;
        public static final int mm_trans=0x7f020018;
        public static final int selector_tab_bg=0x7f020019;
        public static final int slidebar=0x7f02001a;
        public static final int splash=0x7f02001b;
        public static final int tab_bg_halo=0x7f02001c;
        public static final int tab_text_selector=0x7f02001d;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0023;
        public static final int activity_map_num=0x7f0a0017;
        public static final int bottom=0x7f0a000f;
        public static final int btnModule1=0x7f0a0013;
        public static final int btnModule2=0x7f0a0014;
        public static final int btnModule3=0x7f0a0015;
        public static final int btnModule4=0x7f0a0016;
        public static final int btn_activity_about_exit=0x7f0a0005;
        public static final int btn_activity_detail_list=0x7f0a000c;
        public static final int btn_activity_detail_map=0x7f0a000d;
        public static final int btn_activity_map_close=0x7f0a0019;
        public static final int button_detail_a_line=0x7f0a0006;
        public static final int button_detail_b_line=0x7f0a0008;
        public static final int container=0x7f0a0011;
        public static final int imageView1=0x7f0a001b;
        public static final int imageView2=0x7f0a0021;
        public static final int listView1=0x7f0a001c;
        public static final int radiogroup_personal_condition=0x7f0a0012;
        public static final int scrollView1=0x7f0a0001;
        public static final int textView1=0x7f0a0002;
        public static final int textView2=0x7f0a0003;
        public static final int textView3=0x7f0a0004;
        public static final int textView_about=0x7f0a0000;
        public static final int textView_detail_a_time=0x7f0a0009;
        public static final int textView_detail_b_time=0x7f0a000a;
        public static final int textView_detail_num=0x7f0a0007;
        public static final int textView_detail_station=0x7f0a000b;
        public static final int textView_num=0x7f0a001d;
        public static final int textView_space=0x7f0a001f;
        public static final int textView_station_a=0x7f0a001e;
        public static final int textView_station_b=0x7f0a0020;
        public static final int title=0x7f0a0010;
        public static final int webViewGuan=0x7f0a000e;
        public static final int webViewOnline=0x7f0a001a;
        public static final int welcome_image_view=0x7f0a0022;
        public static final int zoom_image_view=0x7f0a0018;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_detail=0x7f030001;
        public static final int activity_guan=0x7f030002;
        public static final int activity_main=0x7f030003;
        public static final int activity_map=0x7f030004;
        public static final int activity_online=0x7f030005;
        public static final int activity_sponsor=0x7f030006;
        public static final int activity_xian=0x7f030007;
        public static final int list_item=0x7f030008;
        public static final int splash=0x7f030009;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int xianlu1=0x7f040000;
        public static final int xianlu11=0x7f040001;
        public static final int xianlu12=0x7f040002;
        public static final int xianlu14=0x7f040003;
        public static final int xianlu15=0x7f040004;
        public static final int xianlu16=0x7f040005;
        public static final int xianlu2=0x7f040006;
        public static final int xianlu21=0x7f040007;
        public static final int xianlu22=0x7f040008;
        public static final int xianlu23=0x7f040009;
        public static final int xianlu24=0x7f04000a;
        public static final int xianlu25=0x7f04000b;
        public static final int xianlu26=0x7f04000c;
        public static final int xianlu27=0x7f04000d;
        public static final int xianlu28=0x7f04000e;
        public static final int xianlu29=0x7f04000f;
        public static final int xianlu3=0x7f040010;
        public static final int xianlu31=0x7f040011;
        public static final int xianlu32=0x7f040012;
        public static final int xianlu33=0x7f040013;
        public static final int xianlu34=0x7f040014;
        public static final int xianlu35=0x7f040015;
        public static final int xianlu36=0x7f040016;
        public static final int xianlu37=0x7f040017;
        public static final int xianlu38=0x7f040018;
        public static final int xianlu39=0x7f040019;
        public static final int xianlu4=0x7f04001a;
        public static final int xianlu40=0x7f04001b;
        public static final int xianlu41=0x7f04001c;
        public static final int xianlu42=0x7f04001d;
        public static final int xianlu43=0x7f04001e;
        public static final int xianlu44=0x7f04001f;
        public static final int xianlu45=0x7f040020;
        public static final int xianlu46=0x7f040021;
        public static final int xianlu47=0x7f040022;
        public static final int xianlu48=0x7f040023;
        public static final int xianlu49=0x7f040024;
        public static final int xianlu5=0x7f040025;
        public static final int xianlu50=0x7f040026;
        public static final int xianlu51=0x7f040027;
        public static final int xianlu6=0x7f040028;
        public static final int xianlu8=0x7f040029;
        public static final int xianlu9=0x7f04002a;
    }
    public static final class string {
        public static final int action_settings=0x7f070001;
        public static final int app_name=0x7f070000;
        public static final int btn_cancel=0x7f070005;
        public static final int btn_ok=0x7f070003;
        public static final int btn_return=0x7f070004;
        public static final int exit_title=0x7f070006;
        public static final int exti_content=0x7f070007;
        public static final int hello_world=0x7f070002;
        public static final int tab_about=0x7f070012;
        public static final int tab_guan=0x7f070010;
        public static final int tab_online=0x7f07000f;
        public static final int tab_sponsor=0x7f070011;
        public static final int tab_xian=0x7f07000e;
        public static final int update_down_error=0x7f07000b;
        public static final int update_message=0x7f07000d;
        public static final int update_nomounted=0x7f07000a;
        public static final int update_noneed=0x7f070008;
        public static final int update_title=0x7f07000c;
        public static final int update_xml_error=0x7f070009;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int MMTabButton=0x7f080002;
        public static final int MMTabButton1=0x7f080003;
    }
}
