/*
 * Shows a contact's options as RecyclerView rows, using each item's type ordinal as its view type.
 * onCreateViewHolder maps that ordinal back to the type to choose a layout for dial, SMS, mail or
 * template rows. It also attaches two listeners: clicks go to the shared listener, and touch-downs
 * record their position in static fields. ModifiedOnClickListener reads those fields so the click
 * handler also receives where the row was pressed. Because the fields are static, all instances of
 * this adapter share the last touch position. onBindViewHolder stores the item in each row's tag
 * and fills text for phone rows.
 */
package com.elsanix.library.adapter.material;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.library.R;
import com.elsanix.library.model.material.ContactInfoItem;
import com.elsanix.library.model.material.ContactItemHolder;

import java.util.List;

/**
 * Used to represent contact info
 */
public final class ContactInfoAdapter extends RecyclerView.Adapter<ContactItemHolder> {



    /**
     * Held as given; getItem and getItemCount treat a null list as empty.
     */
    private final List<ContactInfoItem> items;
    private final View.OnClickListener listener;
    private final Context context;

    // Position of the last touch-down, passed on to ModifiedOnClickListener
    private static int lastX;
    private static int lastY;


    /**
     * Takes a ModifiedOnClickListener so clicks arrive with touch coordinates, though the field
     * keeps it as a plain OnClickListener.
     */
    public ContactInfoAdapter(Context context, List<ContactInfoItem> items, ModifiedOnClickListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    private Context getContext() {
        return context;
    }

    private ContactInfoItem getItem(int i) {
        // An index at or past the end yields null.
        return items != null && i < items.size() ? items.get(i) : null;
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        ContactInfoItem item = getItem(position);
        if (item != null) {
            return item.getType().ordinal();
        } else {
            // A missing item is given the UNDEFINED type.
            return ContactInfoItem.ContactInfoItemType.UNDEFINED.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(ContactItemHolder holder, int position) {
        ContactInfoItem item = getItem(position);
        int itemType = getItemViewType(position);
        // The stored ordinal is mapped back to its enum constant, so it must stay a valid index
        // into values().
        ContactInfoItem.ContactInfoItemType contactInfoItemType = ContactInfoItem.ContactInfoItemType.values()[itemType];
        // The item is kept in the tag so the click listener can read it from the clicked view.
        holder.itemView.setTag(item);
        switch (contactInfoItemType) {
            case PHONE_SMS:
            case PHONE_DIAL:
                // Phone rows set text only when the value is a CharSequence; mail and template
                // rows get just the tag.
                Object value = item.getValue();
                if (value instanceof CharSequence) {
                    TextView text = (TextView) holder.itemView.findViewById(R.id.contact_phone_item);
                    text.setText((CharSequence) value);
                }
                break;
        }
    }

    @Override
    public ContactItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = null;

        // i is the ordinal returned by getItemViewType.
        ContactInfoItem.ContactInfoItemType itemType = ContactInfoItem.ContactInfoItemType.values()[i];

        switch (itemType) {
            case PHONE_DIAL:
                // Inflated with a null parent, so the layout's root layout parameters are not
                // applied.
                v = LayoutInflater.from(getContext()).inflate(R.layout.view_contact_phone_dial_item, null);
                break;
            case PHONE_SMS:
                v = LayoutInflater.from(getContext()).inflate(R.layout.view_contact_phone_sms_item, null);
                break;
            case MAIL:
                v = LayoutInflater.from(getContext()).inflate(R.layout.view_contact_mail_item, null);
                break;
            case TEMPLATE:
                v = LayoutInflater.from(getContext()).inflate(R.layout.view_contact_mail_template_item, null);
                break;
        }

        // Types with no case above, such as UNDEFINED, produce no view and a null holder.
        if(v!=null){
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(view);
                }
            });
            v.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only the touch-down is recorded; returning false leaves the touch
                    // unconsumed, so the click still fires.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                        lastX = (int)motionEvent.getX();
                        lastY = (int)motionEvent.getY();
                    }
                    return false;
                }
            });

            return new ContactItemHolder(v);
        }
        return null;
    }

    /**
     * Subclasses implement the three-argument form. The one-argument onClick adds the last
     * touch-down position, measured from the row's own top-left corner, so a press 40 px right and
     * 12 px down arrives as x = 40, y = 12.
     */
    public static abstract class ModifiedOnClickListener implements View.OnClickListener {

        public abstract void onClick(View view, int x, int y);

        @Override
        public void onClick(View view) {
            onClick(view, lastX,lastY);
        }
    }

}
