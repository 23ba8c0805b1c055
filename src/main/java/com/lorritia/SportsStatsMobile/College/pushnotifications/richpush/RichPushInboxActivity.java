package com.lorritia.SportsStatsMobile.College.pushnotifications.richpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lorritia.SportsStatsMobile.College.R;
import com.lorritia.SportsStatsMobile.College.common.RefreshableFrameLayout;
import com.lorritia.SportsStatsMobile.College.common.VerveOptionsMenu;
import com.lorritia.SportsStatsMobile.College.common.VerveOptionsMenuListener;
import com.lorritia.SportsStatsMobile.College.v2.VerveApplication;
import com.lorritia.SportsStatsMobile.College.v2.VerveFragmentActivity;
import com.urbanairship.UAirship;
import com.urbanairship.richpush.RichPushInbox;
import com.urbanairship.richpush.RichPushManager;
import com.urbanairship.richpush.RichPushMessage;

import java.util.HashSet;
import java.util.Locale;

public class RichPushInboxActivity extends VerveFragmentActivity implements RichPushInbox.Listener, RichPushManager.Listener, VerveOptionsMenuListener {
    private static final String EDIT_MODE = "RichPushInboxActivity.EditMode";
    private static final String OPEN_RICH_PUSH_MESSAGE = "RichPushInboxActivity.OpenRichPushMessage";

    private ListView inboxList;
    private TextView titleText;
    private RichPushInboxAdapter adapter;
    private RichPushInbox richPushInbox;
    private Button editButton;
    private View menuView;

    private View emptyView;
    private VerveOptionsMenu optionsMenu;

    private boolean editMode;
    private boolean openRichPushMessage;
    private RefreshableFrameLayout listContainer;

    @Override
    protected void onVCreate(Bundle savedInstanceState) {
        super.onVCreate(savedInstanceState);

        setContentView(R.layout.rich_push_inbox_activity);
        createVerveOptionsMenu();

        inboxList = (ListView) findViewById(R.id.richPushInboxList);
        titleText = (TextView) findViewById(R.id.textLeft);

        adapter = new RichPushInboxAdapter(this);
        richPushInbox = UAirship.shared().getRichPushManager().getRichPushInbox();

        emptyView = findViewById(R.id.emptyView);

        listContainer = (RefreshableFrameLayout) findViewById(R.id.listContainer);
        listContainer.setScrollableView(inboxList);
        listContainer.setOnRefreshListener(new RefreshableFrameLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                UAirship.shared().getRichPushManager().refreshMessages();
            }
        });

        listContainer.setPullToRefreshEnabled(true);
        UAirship.shared().getRichPushManager().addListener(this);

        menuView = findViewById(R.id.menuImage);
        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isVisible = optionsMenu.isOptionsMenuVisible();
                optionsMenu.showOptionsMenu(!isVisible);

                if (menuView.getVisibility() == View.VISIBLE) {
                    updateOptionsMenuItemsText();
                    updateOptionsMenuItemsVisibility();
                }
            }
        });

        editButton = (Button) findViewById(R.id.editButton);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editMode = !editMode;
                handleEditClick();
            }
        });

        richPushInbox.addListener(this);

        inboxList.setAdapter(adapter);

        ImageButton buttonBack = (ImageButton)findViewById(R.id.button_back);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (savedInstanceState != null) {
            editMode = savedInstanceState.getBoolean(EDIT_MODE);
            handleEditMode();

            openRichPushMessage = savedInstanceState.getBoolean(OPEN_RICH_PUSH_MESSAGE);
        } else {
            String richPushMessageId = getIntent().getStringExtra("NotificationRoutingActivity.RichPushMessageId");
            if (!TextUtils.isEmpty(richPushMessageId)) {
                openRichPushMessage = true;
            }
        }

        inboxList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editMode = false;
                handleEditMode();
                startActivity(RichPushDetailsActivity.createIntent(RichPushInboxActivity.this, ((RichPushMessage) adapter.getItem(position)).getMessageId()));
            }
        });

        VerveApplication.getInstance().getFlexibleUiHandler().applyHeaders(this, null);
    }

    @Override
    protected void onVResume(boolean resumedAfterFullscreenAd) {
        super.onVResume(resumedAfterFullscreenAd);
        onUpdateInbox();

        if (openRichPushMessage) {
            openRichPushMessage = false;

            if (adapter.getCount() > 0) {
                String richPushMessageId = getIntent().getStringExtra("NotificationRoutingActivity.RichPushMessageId");

                startActivity(RichPushDetailsActivity.createIntent(this, richPushMessageId));
            }
        }
    }

    public static Intent createIntent(Context context, String richPushMessageId) {
        Intent intent = new Intent(context, RichPushInboxActivity.class);

        if (!TextUtils.isEmpty(richPushMessageId)) {
            intent.putExtra("NotificationRoutingActivity.RichPushMessageId", richPushMessageId);
        }

        return intent;
    }

    private boolean addDoneAsMenuAction;
    private boolean doneAddedAsAction;

    private void handleEditClick() {
        handleEditMode();
        optionsMenu.showOptionsMenu(false);
    }

    private void handleEditMode() {
        editButton.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                editButton.getViewTreeObserver().removeOnPreDrawListener(this);

                handleDoneActionLocation();

                if (editMode) {
                    editButton.setVisibility(addDoneAsMenuAction ? View.GONE : View.VISIBLE);
                } else {
                    editButton.setVisibility(View.VISIBLE);
                }

                return false;
            }
        });

        int actionStrId;
        if (editMode) {
            actionStrId = R.string.rich_push_menu_done;
        } else {
            actionStrId = R.string.rich_push_inbox_edit;
        }
        editButton.setText(getString(actionStrId));

        menuView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        showCheckBoxes(inboxList, editMode);
        adapter.setEditMode(editMode);
    }

    private void showCheckBoxes(ViewGroup viewGroup, boolean show) {
        int count = viewGroup.getChildCount();

        for (int i = 0; i < count; i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                showCheckBoxes((ViewGroup) view, show);
            } else if (view instanceof CheckBox) {
                view.setVisibility(show ? View.VISIBLE : View.GONE);
                return;
            }
        }
    }

    private void updateTitle() {
        String titleStr = getString(R.string.settings_rich_push_inbox);
        int inboxUnreadCount = UAirship.shared().getRichPushManager().getRichPushInbox().getUnreadCount();
        if (inboxUnreadCount > 0) {
            titleStr += String.format(" (%d)", inboxUnreadCount);
        }

        titleText.setText(titleStr);
    }

    private void updateRichPushMessages() {
        boolean hideCheckBoxes = false;
        int newCount = richPushInbox.getMessages().size();
        if (adapter.getCount() == 0 && newCount > 0) {
            int actionStrId;
            if (editMode) {
                actionStrId = R.string.rich_push_menu_done;
            } else {
                actionStrId = R.string.rich_push_inbox_edit;
            }
            editButton.setText(getString(actionStrId));
            hideCheckBoxes = true;
        } else if (newCount == 0) {
            editMode = false;
        }

        adapter.set(richPushInbox.getMessages());

        if (hideCheckBoxes || !editMode) {
            showCheckBoxes(inboxList, false);
        }
    }

    private void handleEmptyView() {
        boolean noMessages = UAirship.shared().getRichPushManager().getRichPushInbox().getCount() == 0;
        emptyView.setVisibility(noMessages ? View.VISIBLE : View.GONE);
        inboxList.setVisibility(noMessages ? View.GONE : View.VISIBLE);

        editButton.setVisibility(noMessages ? View.GONE : View.VISIBLE);
        if (noMessages) {
            menuView.setVisibility(View.GONE);
        } else {
            menuView.setVisibility(editMode ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onUpdateInbox() {
        handleViews();
    }

    @Override
    public void onUpdateUser(boolean success) {

    }

    @Override
    public void onUpdateMessages(boolean success) {
        if (listContainer.isRefreshing()) {
            listContainer.onRefreshComplete();
        }
    }

    private void handleViews() {
        updateRichPushMessages();
        updateTitle();
        handleEmptyView();
    }

    @Override
    protected void onVDestroy() {
        UAirship.shared().getRichPushManager().getRichPushInbox().removeListener(this);
        UAirship.shared().getRichPushManager().removeListener(this);

        super.onVDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(EDIT_MODE, editMode);
        outState.putBoolean(OPEN_RICH_PUSH_MESSAGE, openRichPushMessage);
    }

    private void createVerveOptionsMenu() {
        optionsMenu = new VerveOptionsMenu((ViewGroup) findViewById(R.id.optionsMenuParent), this);

        optionsMenu.addMenuItem(getString(R.string.rich_push_menu_select_all), OptionItems.ITEM_SELECT_ALL.ordinal());
        optionsMenu.addMenuItem(getString(R.string.rich_push_menu_unselect_all), OptionItems.ITEM_UNSELECT_ALL.ordinal());
        optionsMenu.addMenuItem(getString(R.string.rich_push_menu_mark_read), OptionItems.ITEM_MARK_READ.ordinal());
        optionsMenu.addMenuItem(getString(R.string.rich_push_menu_mark_unread), OptionItems.ITEM_MARK_UNREAD.ordinal());
        optionsMenu.addMenuItem(getString(R.string.rich_push_menu_delete), OptionItems.ITEM_DELETE.ordinal());
    }

    @Override
    public void onItemClicked(int id) {
        if (id == OptionItems.ITEM_SELECT_ALL.ordinal()) {
            adapter.selectAll();
        } else if (id == OptionItems.ITEM_UNSELECT_ALL.ordinal()) {
            adapter.unselectAll();
        } else if (id == OptionItems.ITEM_MARK_READ.ordinal()) {
            adapter.markRead();
        } else if (id == OptionItems.ITEM_MARK_UNREAD.ordinal()) {
            adapter.markUnread();
        } else if (id == OptionItems.ITEM_DELETE.ordinal()) {
            HashSet<String> messages = adapter.getMessagesToDelete();
            if (messages.size() > 0) {
                richPushInbox.deleteMessages(messages);
            }
        } else if (id == OptionItems.ITEM_DONE.ordinal()) {
            editMode = false;
            handleEditClick();
        }
    }

    private void updateOptionsMenuItemsText() {
        String deleteItemStr = String.format(Locale.US, "%s (%d)", getString(R.string.rich_push_menu_delete), adapter.getSelectedCount());
        optionsMenu.updateMenuItemText(deleteItemStr, OptionItems.ITEM_DELETE.ordinal());

        String markReadItemStr = String.format(Locale.US, "%s (%d)", getString(R.string.rich_push_menu_mark_read), adapter.getMenuMarkAsReadCount());
        optionsMenu.updateMenuItemText(markReadItemStr, OptionItems.ITEM_MARK_READ.ordinal());

        String markUnreadStr = String.format(Locale.US, "%s (%d)", getString(R.string.rich_push_menu_mark_unread), adapter.getMenuMarkAsUnreadCount());
        optionsMenu.updateMenuItemText(markUnreadStr, OptionItems.ITEM_MARK_UNREAD.ordinal());
    }

    private void updateOptionsMenuItemsVisibility() {
        int selectedCount = adapter.getSelectedCount();

        optionsMenu.updateMenuItemVisibility(OptionItems.ITEM_SELECT_ALL.ordinal(), adapter.getCount() == selectedCount ? View.GONE : View.VISIBLE);
        optionsMenu.updateMenuItemVisibility(OptionItems.ITEM_UNSELECT_ALL.ordinal(), selectedCount <= 0 ? View.GONE : View.VISIBLE);

    }

    private void handleDoneActionLocation() {
        if (!doneAddedAsAction) {
            View headLogo = findViewById(R.id.masthead_logo);

            int width = getResources().getDisplayMetrics().widthPixels;
            int menuAndActionWidth = menuView.getWidth() + editButton.getWidth();
            int logoEndPos = width / 2 + headLogo.getWidth() / 2;

            if (logoEndPos + menuAndActionWidth > width) {
                addDoneAsMenuAction = true;
                if (!doneAddedAsAction) {
                    optionsMenu.addMenuItem(getString(R.string.rich_push_menu_done), OptionItems.ITEM_DONE.ordinal());
                    doneAddedAsAction = true;
                }
            }
        }

        if (addDoneAsMenuAction) {
            editButton.setVisibility(View.GONE);
        }
    }

    private enum OptionItems {
        ITEM_SELECT_ALL,
        ITEM_UNSELECT_ALL,
        ITEM_MARK_READ,
        ITEM_MARK_UNREAD,
        ITEM_DELETE,
        ITEM_DONE
    }
}
