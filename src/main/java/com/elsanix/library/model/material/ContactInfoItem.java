package com.elsanix.library.model.material;

/**
 * One way to reach an ad's poster, as a row of the contact list: a phone number to dial or text,
 * or an e-mail address to write to directly or with a reply template.
 */
public final class ContactInfoItem {

    public enum ContactInfoItemType {
        PHONE_DIAL, PHONE_SMS, MAIL, TEMPLATE, UNDEFINED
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
