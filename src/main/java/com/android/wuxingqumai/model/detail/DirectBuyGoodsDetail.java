/*
 * Read-only response for one goods item: code, msg and a DataBean with id, name, price, score,
 * thumb, url, share_content, content and three nested parts. thumbs is a list of src entries,
 * tj_list is a list of goods entries with price and team_price, and store is a single object with
 * id, name and logo. Callers go through getData() and then the nested getters, and each of these
 * may return null when not filled.
 */
package com.android.wuxingqumai.model.detail;

import java.util.List;

public class DirectBuyGoodsDetail {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is an int here while tj_list entries hold id as a String, so convert one side with
         * Integer.parseInt or String.valueOf before matching them.
         */
        private int id;
        private String name;
        /**
         * price and score are Strings, so parse them before arithmetic: Float.parseFloat("19.9")
         * gives 19.9.
         */
        private String price;
        private String score;
        private String thumb;
        private String url;
        private String share_content;
        /**
         * content is a raw String; this class does no escaping or formatting of it.
         */
        private String content;
        /**
         * Each ThumbsBean wraps a single src string; the list does not hold Strings directly.
         */
        private List<ThumbsBean> thumbs;
        private List<TjListBean> tj_list;
        private StoreBean store;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getScore() {
            return score;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUrl() {
            return url;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getContent() {
            return content;
        }

        public List<ThumbsBean> getThumbs() {
            return thumbs;
        }

        public List<TjListBean> getTj_list() {
            return tj_list;
        }

        public StoreBean getStore() {
            return store;
        }

        public static class ThumbsBean {
            private String src;

            public String getSrc() {
                return src;
            }
        }

        /**
         * team_price sits beside price as a separate String, and neither value is derived from the
         * other here.
         */
        public static class TjListBean {
            private String id;
            private String name;
            private String img_cover;
            private String price;
            private String team_price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg_cover() {
                return img_cover;
            }

            public String getPrice() {
                return price;
            }

            public String getTeam_price() {
                return team_price;
            }
        }

        /**
         * store is one object, not a list, and is null when absent.
         */
        public static class StoreBean {
            private String id;
            private String name;
            private String logo;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
