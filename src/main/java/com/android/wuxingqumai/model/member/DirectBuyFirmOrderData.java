/*
 * Models a result with a code, message and data block holding an address, a list of cart goods,
 * totals and a score string, plus a Gson JsonDeserializer for it. The deserializer reads code and
 * msg by hand, then removes data members whose JSON shape does not match their field type before
 * handing the rest to Gson's context, so a mismatched member ends up null instead of failing the
 * whole parse. It takes effect only where it is registered on the Gson instance; an unregistered
 * Gson binds the fields directly and throws on the same mismatches.
 */
package com.android.wuxingqumai.model.member;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import java.lang.reflect.Type;
import java.util.List;

public class DirectBuyFirmOrderData {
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

    /**
     * Builds the result field by field; a missing or non-primitive code leaves code at 0, and a
     * missing or non-primitive msg leaves msg null.
     */
    public static class DirectBuyFirmOrderDataDeserializer implements JsonDeserializer<DirectBuyFirmOrderData> {
        @Override
        public DirectBuyFirmOrderData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // An array or primitive root is rejected with JsonParseException, which propagates out
            // of the Gson call that started the parse.
            if (!json.isJsonObject()) {
                throw new JsonParseException("DirectBuyFirmOrderData: not an object");
            }
            JsonObject root = json.getAsJsonObject();
            DirectBuyFirmOrderData result = new DirectBuyFirmOrderData();
            JsonElement code = root.get("code");
            // getAsInt parses a string primitive too, so "200" gives 200, while a non-numeric text
            // such as "ok" throws NumberFormatException.
            if (code != null && code.isJsonPrimitive()) {
                result.code = code.getAsInt();
            }
            JsonElement msg = root.get("msg");
            // Any primitive is turned into text, so a numeric msg of 0 arrives as "0".
            if (msg != null && msg.isJsonPrimitive()) {
                result.msg = msg.getAsString();
            }
            JsonElement data = root.get("data");
            // A missing, null or non-object data leaves result.data null, so callers must
            // null-check getData before reading its parts.
            if (data != null && data.isJsonObject()) {
                // The object is edited in place, so the removals below also change the JsonElement
                // tree the caller passed in.
                JsonObject dataObject = data.getAsJsonObject();
                // the server may send [] (or null) where an object or a list is expected, e.g. no address yet
                if (dataObject.has("address") && !dataObject.get("address").isJsonObject()) {
                    dataObject.remove("address");
                }
                // Without this, a string or array for total would make the nested deserialize
                // throw because TotalBean expects an object; removed, getTotal returns null.
                if (dataObject.has("total") && !dataObject.get("total").isJsonObject()) {
                    dataObject.remove("total");
                }
                // cart_goods must be an array to bind to the List; an object or string is dropped,
                // leaving getCart_goods null rather than an empty list.
                if (dataObject.has("cart_goods") && !dataObject.get("cart_goods").isJsonArray()) {
                    dataObject.remove("cart_goods");
                }
                // The context applies the same Gson configuration to the cleaned object, binding
                // the remaining members by field name; a number sent for flow_user_score is
                // accepted and stored as its string form.
                result.data = context.deserialize(dataObject, DataBean.class);
            }
            // code is not checked here, so an error code still yields a result object whose data
            // may be null.
            return result;
        }
    }

    /**
     * Any member may be null after parsing, either because its key was absent or because the
     * deserializer removed a mismatched value.
     */
    public static class DataBean {
        private AddressBean address;
        private List<CartGoodsBean> cart_goods;
        private TotalBean total;
        private String flow_user_score;

        public AddressBean getAddress() {
            return address;
        }

        public List<CartGoodsBean> getCart_goods() {
            return cart_goods;
        }

        public TotalBean getTotal() {
            return total;
        }

        public String getFlow_user_score() {
            return flow_user_score;
        }

        /**
         * Unlike the other nested beans it has setters, so the address can be replaced after
         * parsing; the setters store whatever they are given without checks.
         */
        public static class AddressBean {
            private String id;
            private String name;
            private String mobile;
            private String area;
            private String address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }

        public static class CartGoodsBean {
            private String goods_name;
            private String goods_price;
            /**
             * Prices, scores, subtotals and quantity are Strings; qty "2" and goods_price "9.90"
             * must be parsed before multiplying to get 19.80.
             */
            private String goods_score;
            private String subtotal;
            private String subtotal_score;
            private String qty;
            private String img_src;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public String getGoods_score() {
                return goods_score;
            }

            public String getSubtotal() {
                return subtotal;
            }

            public String getSubtotal_score() {
                return subtotal_score;
            }

            public String getQty() {
                return qty;
            }

            public String getImg_src() {
                return img_src;
            }
        }

        public static class TotalBean {
            private String goods_amount;
            /**
             * Gson binds by field name, so this field must keep its exact spelling to match the
             * incoming key; renaming it without a SerializedName annotation would leave it null.
             */
            private String score_amout;

            public String getGoods_amount() {
                return goods_amount;
            }

            public String getScore_amout() {
                return score_amout;
            }
        }
    }
}
