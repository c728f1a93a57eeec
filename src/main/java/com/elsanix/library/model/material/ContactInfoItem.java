package com.elsanix.library.model.material;

/**
 * One way to contact a poster: a phone number to dial or text, an e-mail address, or an e-mail
 * from a reply template.
 */
public final class ContactInfoItem {

    public enum ContactInfoItemType {
        UNDEFINED, PHONE_DIAL, PHONE_SMS, MAIL, TEMPLATE
    }

    private final ContactInfoItemType type;
    private final Object value;

    public ContactInfoItem(ContactInfoItemType type, Object value) {
        this.type = type;
        this.value = value;
    }

    public ContactInfoItemType getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
