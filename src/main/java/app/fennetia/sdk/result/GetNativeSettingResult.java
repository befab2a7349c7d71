/*
 * Holds a parsed native-ad setting: a list of candidate entries, each a name, a layout, a button
 * color and a position. The class only stores the list; choosing one entry happens elsewhere.
 */
package app.fennetia.sdk.result;

import java.util.List;

/**
 * A native-ad setting file: the layouts to pick from, one chosen by the user seed. Field names match the response keys.
 */
public class GetNativeSettingResult {
    /**
     * Stays null unless it is set; an empty or missing list leaves no entry to choose from.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        private String layout;
        /**
         * The color is kept as the reply's string and is not parsed into a color value here.
         */
        private String btn_color;
        /**
         * The position is a plain int and is 0 when the reply omits it.
         */
        private int position;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLayout() {
            return layout;
        }

        public void setLayout(String layout) {
            this.layout = layout;
        }

        public String getBtn_color() {
            return btn_color;
        }

        public void setBtn_color(String btn_color) {
            this.btn_color = btn_color;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

    }

}
