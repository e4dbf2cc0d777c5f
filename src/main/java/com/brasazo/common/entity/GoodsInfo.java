/*
 * Setters fill the fields, and a few getters read back the name, prices, brief, picture and sold
 * count. The only logic is the sold share. getProgress and getPercent both come from
 * getSoldPercent, which reads soldNum and totalStocks through parseNum on every call. A bar and a
 * label built from one object therefore show the same share, and a changed count takes effect on
 * the next call because nothing is cached.
 */
package com.brasazo.common.entity;

/**
 * One product as listed by the mall. Every value is kept as the String received; only
 * getProgress and getPercent read soldNum and totalStocks as numbers.
 */
public class GoodsInfo {
    private String id;
    private String prodName;
    private String supplierId;
    private String supplierName;
    private String prodCode;
    /**
     * The three prices are stored as text, and no arithmetic is done on them here. Only oriPrice
     * and price can be read back; costPrice appears only in toString.
     */
    private String costPrice;
    private String oriPrice;
    private String price;
    private String brief;
    private String content;
    private String pic;
    private String imgs;
    private String status;
    private String categoryId;
    /**
     * Both counts are parsed only when a share is asked for, so any text is accepted when set.
     * Text that is not a number later counts as 0.
     */
    private String soldNum;
    private String totalStocks;
    private String deliveryMode;
    private String deliveryTemplateId;
    private String createTime;
    private String updateTime;
    private String putawayTime;
    private String version;
    private String referenceList;

    public void setId(String id) {
        this.id = id;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(String oriPrice) {
        this.oriPrice = oriPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSoldNum() {
        return soldNum;
    }

    public void setSoldNum(String soldNum) {
        this.soldNum = soldNum;
    }

    public void setTotalStocks(String totalStocks) {
        this.totalStocks = totalStocks;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setDeliveryTemplateId(String deliveryTemplateId) {
        this.deliveryTemplateId = deliveryTemplateId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setPutawayTime(String putawayTime) {
        this.putawayTime = putawayTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setReferenceList(String referenceList) {
        this.referenceList = referenceList;
    }

    /**
     * Fraction of the stock already sold, soldNum / totalStocks, kept within 0..1. 1 means sold
     * out, and so does a stock of 0 or less. A missing or malformed number counts as 0.
     */
    public float getProgress() {
        // Scales the 0..100 percent down to 0..1. For example, 905 of 1000 gives 90.5, so the
        // result is 0.905.
        return getSoldPercent() / 100f;
    }

    /**
     * The same share as whole percent text, e.g. 905 sold of 1000 gives "90%". It is rounded down
     * so that "100%" only shows when sold out.
     */
    public String getPercent() {
        // The percent is never negative, so the int cast after floor cuts off the fraction. For
        // example, 99.9 gives "99%", and a stock of 0 gives "100%".
        return (int) Math.floor(getSoldPercent()) + "%";
    }

    /**
     * Share sold in percent, 0..100. The multiplication comes first so that 29 of 100 is exactly
     * 29.
     */
    private float getSoldPercent() {
        // A null or malformed soldNum becomes 0. For example, soldNum null with totalStocks "50"
        // gives 0, which shows as "0%".
        double sold = parseNum(soldNum);
        double total = parseNum(totalStocks);
        // This check comes before the division. Without it, 0 sold of 0 would give NaN, which
        // Math.min and Math.max pass through unchanged, and getPercent would show "0%".
        if (total <= 0) {
            return 100f;
        }
        // Clamping covers counts that disagree. For example, 120 sold of 100 would be 120 and is
        // shown as 100, while a negative sold count is shown as 0. The narrowing to float happens
        // only after the clamp.
        return (float) Math.max(0, Math.min(100, sold * 100 / total));
    }

    /**
     * trim lets " 12 " parse, and decimals such as "12.5" are accepted. A null input fails inside
     * trim with NullPointerException, and text such as "abc" fails in parseDouble; both are caught
     * and give 0.
     */
    private static double parseNum(String num) {
        try {
            return Double.parseDouble(num.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        // Every field is written, including those without a getter; an unset field shows as null.
        return "GoodsInfo{" +
                "id='" + id + '\'' +
                ", prodName='" + prodName + '\'' +
                ", supplierId='" + supplierId + '\'' +
                ", supplierName='" + supplierName + '\'' +
                ", prodCode='" + prodCode + '\'' +
                ", costPrice='" + costPrice + '\'' +
                ", oriPrice='" + oriPrice + '\'' +
                ", price='" + price + '\'' +
                ", brief='" + brief + '\'' +
                ", content='" + content + '\'' +
                ", pic='" + pic + '\'' +
                ", imgs='" + imgs + '\'' +
                ", status='" + status + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", soldNum='" + soldNum + '\'' +
                ", totalStocks='" + totalStocks + '\'' +
                ", deliveryMode='" + deliveryMode + '\'' +
                ", deliveryTemplateId='" + deliveryTemplateId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", putawayTime='" + putawayTime + '\'' +
                ", version='" + version + '\'' +
                ", referenceList='" + referenceList + '\'' +
                '}';
    }
}
