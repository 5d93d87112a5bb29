package com.GarsaFen.vc.ui.mine.order.details;

/**
 * Reply of order_task/preOrder: the 集单 gift to claim, the delivery address (null when the user
 * has none) and the amount to pay.
 */
public class Jidan_preOrder {
    private GiftInfo giftInfo;
    private Address address;
    private String totalMoney;

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public Address getAddress() {
        return address;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public static class GiftInfo {
        private int quantity;
        private String img;
        private String price;
        private String title;

        public int getQuantity() {
            return quantity;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }

    /** isdefault 1 marks the user's default address; contact is the phone number. */
    public static class Address {
        private String addressID;
        private int isdefault;
        private String tag;
        private String detailedAddress;
        private String name;
        private String contact;

        public String getAddressID() {
            return addressID;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public String getTag() {
            return tag;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public String getName() {
            return name;
        }

        public String getContact() {
            return contact;
        }
    }
}
