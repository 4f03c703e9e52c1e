package com.brisavia.ryan;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int appbk=0x7f020000;
        public static final int appbk1=0x7f020001;
        public static final int appbk2=0x7f020002;
        public static final int appbk3=0x7f020003;
        public static final int appbk4=0x7f020004;
        public static final int backgroundhd=0x7f020005;
        public static final int baseball=0x7f020006;
        public static final int contact=0x7f020007;
        public static final int coordinates=0x7f020008;
        public static final int finishm=0x7f020009;
        public static final int gameover=0x7f02000a;
        public static final int goldball=0x7f02000b;
        public static final int goldballtitle=0x7f02000c;
        public static final int hits=0x7f02000d;
        public static final int homescreen=0x7f02000e;
        public static final int homescreen2=0x7f02000f;
        public static final int homescreen3=0x7f020010;
        public static final int homescreen4=0x7f020011;
        public static final int homescreen5=0x7f020012;
        public static final int homescreen6=0x7f020013;
        public static final int ic_launcher=0x7f020014;
        public static final int newlogo=0x7f020015;
        public static final int outs=0x7f020016;
        public static final int pitgameover=0x7f020017;
        public static final int plantm=0x7f020018;
        public static final int poseyump=0x7f020019;
        public static final int setm=0x7f02001a;
        public static final int streak=0x7f02001b;
        public static final int throwm=0x7f02001c;
        public static final int title=0x7f02001d;
        public static final int titlesmall=0x7f02001e;
        public static final int ttpasm=0x7f02001f;
        public static final int tts1=0x7f020020;
        public static final int tts2=0x7f020021;
        public static final int tts3=0x7f020022;
        public static final int tts4=0x7f020023;
        public static final int tts5=0x7f020024;
        public static final int tts6=0x7f020025;
        public static final int tts7=0x7f020026;
        public static final int zone=0x7f020027;
    }
    public static final class id {
        public static final int action_settings=0x7f090001;
        public static final int textView1=0x7f090000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int crowd1=0x7f040000;
        public static final int hitcontact=0x7f040001;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
