package com.lorritia.SportsStatsMobile.College.pushnotifications.richpush;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lorritia.SportsStatsMobile.College.R;
import com.urbanairship.richpush.RichPushMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class RichPushInboxAdapter extends BaseAdapter {
    private static final String RICH_PUSH_MESSAGE_CHECKED = "RichPushInboxAdapter.RichPushMessageChecked";

    private final Context context;
    private final List<RichPushMessage> items;
    private final Object listLock = new Object();

    private boolean editMode;

    public RichPushInboxAdapter(Context context) {
        this.context = context;
        items = new ArrayList<RichPushMessage>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        final RichPushMessage message = items.get(position);

        ViewHolder viewHolder;
        if (rowView == null) {
            viewHolder = new ViewHolder();
            rowView = LayoutInflater.from(context).inflate(R.layout.rich_push_inbox_item, parent, false);

            viewHolder.titleTextView = (TextView) rowView.findViewById(R.id.title);
            viewHolder.dateTextView = (TextView) rowView.findViewById(R.id.date_sent);
            viewHolder.unreadIndicator = rowView.findViewById(R.id.unread_indicator);
            viewHolder.checkBox = (CheckBox) rowView.findViewById(R.id.message_checkbox);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) rowView.getTag();
        }

        viewHolder.titleTextView.setText(message.getTitle());
        viewHolder.dateTextView.setText(generateTimeString(message.getSentDate()));
        viewHolder.unreadIndicator.setVisibility(message.isRead() ? View.GONE : View.VISIBLE);

        viewHolder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Detach the listener of a recycled row so it does not update the previous message
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(isMessageChecked(message));
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                handleCheckFlag(message, isChecked);
            }
        });

        return rowView;
    }

    public void add(int index, RichPushMessage item) {
        synchronized (listLock) {
            items.add(index, item);
        }
        notifyDataSetChanged();
    }

    public void add(RichPushMessage item) {
        synchronized (listLock) {
            items.add(item);
        }
        notifyDataSetChanged();
    }

    public void remove(RichPushMessage item) {
        synchronized (listLock) {
            items.remove(item);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        synchronized (listLock) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    public void set(List<RichPushMessage> items) {
        synchronized (listLock) {
            this.items.clear();
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addAll(List<RichPushMessage> items) {
        synchronized (listLock) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        public TextView titleTextView;
        public TextView dateTextView;
        public CheckBox checkBox;
        public View unreadIndicator;
    }

    private String generateTimeString(Date sentDate) {
        Calendar todayCal = Calendar.getInstance();
        int todayDay = todayCal.get(Calendar.DAY_OF_MONTH);
        int todayMonth = todayCal.get(Calendar.MONTH);
        int todayYear = todayCal.get(Calendar.YEAR);


        Calendar msgDateCal = Calendar.getInstance();
        msgDateCal.setTime(sentDate);

        int msgDay = msgDateCal.get(Calendar.DAY_OF_MONTH);
        int msgMonth = msgDateCal.get(Calendar.MONTH);
        int msgYear = msgDateCal.get(Calendar.YEAR);

        String pattern;
        if ((todayDay == msgDay) && (todayMonth == msgMonth) && (todayYear == msgYear)) {
            // Show the time today
            pattern = "hh:mm a";
        } else if (todayYear == msgYear) {
            // Show the date and month
            pattern = "MMMM d";
        } else {
            // Show year, month and day
            pattern = "yy MMMM d";
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        return sdf.format(sentDate);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) {
            handleSelectAll(false);
        }
    }

    public void selectAll() {
        handleSelectAll(true);
    }

    public void unselectAll() {
        handleSelectAll(false);
    }

    public HashSet<String> getMessagesToDelete() {
        HashSet<String> messagesToDeleteSet = new HashSet<String>();
        Iterator<RichPushMessage> iter = items.iterator();
        while (iter.hasNext()) {
            RichPushMessage message = iter.next();
            if (isMessageChecked(message)) {
                messagesToDeleteSet.add(message.getMessageId());
            }
        }

        return messagesToDeleteSet;
    }

    private void handleSelectAll(boolean selectAll) {
        Iterator<RichPushMessage> it = items.iterator();
        while (it.hasNext()) {
            handleCheckFlag(it.next(), selectAll);
        }
        notifyDataSetChanged();
    }

    public void markRead() {
        markMessage(true);
        notifyDataSetChanged();
    }

    public void markUnread() {
        markMessage(false);
        notifyDataSetChanged();
    }

    private void markMessage(boolean read) {
        Iterator<RichPushMessage> it = items.iterator();
        while (it.hasNext()) {
            RichPushMessage message = it.next();
            if (isMessageChecked(message)) {
                if (read) {
                    message.markRead();
                } else {
                    message.markUnread();
                }
            }
        }
    }

    private void handleCheckFlag(RichPushMessage message, boolean isChecked) {
        message.getExtras().putBoolean(RICH_PUSH_MESSAGE_CHECKED, isChecked);
    }

    private boolean isMessageChecked(RichPushMessage message) {
        return message.getExtras().getBoolean(RICH_PUSH_MESSAGE_CHECKED);
    }

    public int getSelectedCount() {
        int count = 0;

        Iterator<RichPushMessage> iter = items.iterator();
        while(iter.hasNext()) {
            RichPushMessage message = iter.next();
            if (isMessageChecked(message)) {
                count++;
            }
        }

        return count;
    }

    private int markAsReadCount(boolean asRead) {
        int count = 0;

        Iterator<RichPushMessage> iter = items.iterator();
        while(iter.hasNext()) {
            RichPushMessage message = iter.next();
            boolean read = message.isRead();
            if (asRead) {
                read = !read;
            }
            if (read) {
                if (isMessageChecked(message)) {
                    count++;
                }
            }
        }

        return count;
    }

    public int getMenuMarkAsReadCount() {
        return markAsReadCount(true);
    }

    public int getMenuMarkAsUnreadCount() {
        return markAsReadCount(false);
    }
}
