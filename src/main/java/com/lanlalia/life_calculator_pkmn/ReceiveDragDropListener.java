package com.lanlalia.life_calculator_pkmn;

import android.view.DragEvent;
import android.view.View;

/**
 * ReceiveDragDropListener
 * A drag listener that reads the various event types called during its occurrence
 *
 * This is meant to be attached to individual monitors in order to provide a home for the data when
 * it has been dragged from its start position to the monitor where it is dropped
 *
 */
public class ReceiveDragDropListener implements View.OnDragListener {

    /**
     * All three links must be set before the listener is attached, because processDropLocation
     * dereferences linkedMonitor and linkedPlayer.
     */
    Monitor linkedMonitor;
    Player linkedPlayer;
    View linkedView;

    public Monitor getLinkedMonitor() {
        return linkedMonitor;
    }

    public void setLinkedMonitor(Monitor linkedMonitor) {
        this.linkedMonitor = linkedMonitor;
    }

    public View getLinkedView() {
        return linkedView;
    }

    public void setLinkedView(View linkedView) {
        this.linkedView = linkedView;
    }

    public Player getLinkedPlayer() {
        return linkedPlayer;
    }

    public void setLinkedPlayer(Player linkedPlayer) {
        this.linkedPlayer = linkedPlayer;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch(event.getAction()) {
            // Keeps the target visible while a drag moves over it.
            case DragEvent.ACTION_DRAG_LOCATION:
                v.setVisibility(View.VISIBLE);
                break;

            case DragEvent.ACTION_DROP:
                // The drag's local state is expected to be the dragged View.
                View view = (View) event.getLocalState();

                //apply the right events when dropped in this location
                processDropLocation(view, v);
                break;
            default:
                break;
        }


        // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving
        // the later events of the same drag.
        return true;
    }

    private void processDropLocation(View view, View v) {
        // Both the dragged view and the target are made visible again.
        view.setVisibility(View.VISIBLE);
        v.setVisibility(View.VISIBLE);

        // Counter identifiers are checked before index tags. Counters carry no index tag, while
        // monitor frames carry both tags.
        if ("damage_10".equals(view.getTag(R.id.identifier))) {
            // The amount matches the counter's label, and the change is animated.
            linkedMonitor.changeDamage(10, true, true);
        }
        else if ("damage_20".equals(view.getTag(R.id.identifier))) {
            linkedMonitor.changeDamage(20, true, true);
        }
        else if ("damage_50".equals(view.getTag(R.id.identifier))) {
            linkedMonitor.changeDamage(50, true, true);
        }
        else if ("reset_counter".equals((view.getTag(R.id.identifier)))) {
           linkedMonitor.reset();
        }
        else if ("0".equals(view.getTag(R.id.index))) {
            // Monitors are only swapped when the dragged frame and the target frame carry the same
            // "player" or "opponent" identifier.
            if (view.getTag(R.id.identifier).equals(v.getTag(R.id.identifier))) {
                //the same board is sharing the drag and drop event
                int index = linkedMonitor.getIndex();
                // The first argument is the dragged frame's index and the second is the drop
                // target's. Dropping a frame on itself is ignored by shiftMonitors.
                linkedPlayer.shiftMonitors(0, index);
            }
        }
        else if ("1".equals(view.getTag(R.id.index))) {
            if (view.getTag(R.id.identifier).equals(v.getTag(R.id.identifier))) {
                //the same board is sharing the drag and drop event
                int index = linkedMonitor.getIndex();
                linkedPlayer.shiftMonitors(1, index);
            }
        }
        else if ("2".equals(view.getTag(R.id.index))) {
            if (view.getTag(R.id.identifier).equals(v.getTag(R.id.identifier))) {
                //the same board is sharing the drag and drop event
                int index = linkedMonitor.getIndex();
                linkedPlayer.shiftMonitors(2, index);
            }
        }
        else if ("3".equals(view.getTag(R.id.index))) {
            if (view.getTag(R.id.identifier).equals(v.getTag(R.id.identifier))) {
                //the same board is sharing the drag and drop event
                int index = linkedMonitor.getIndex();
                linkedPlayer.shiftMonitors(3, index);
            }
        }
        else if ("4".equals(view.getTag(R.id.index))) {
            if (view.getTag(R.id.identifier).equals(v.getTag(R.id.identifier))) {
                //the same board is sharing the drag and drop event
                int index = linkedMonitor.getIndex();
                linkedPlayer.shiftMonitors(4, index);
            }
        }
        else if ("5".equals(view.getTag(R.id.index))) {
            if (view.getTag(R.id.identifier).equals(v.getTag(R.id.identifier))) {
                //the same board is sharing the drag and drop event
                int index = linkedMonitor.getIndex();
                linkedPlayer.shiftMonitors(5, index);
            }
        }
        else if ("6".equals(view.getTag(R.id.index))) {
            if (view.getTag(R.id.identifier).equals(v.getTag(R.id.identifier))) {
                //the same board is sharing the drag and drop event
                int index = linkedMonitor.getIndex();
                linkedPlayer.shiftMonitors(6, index);
            }
        }
        else if ("7".equals(view.getTag(R.id.index))) {
            if (view.getTag(R.id.identifier).equals(v.getTag(R.id.identifier))) {
                //the same board is sharing the drag and drop event
                int index = linkedMonitor.getIndex();
                linkedPlayer.shiftMonitors(7, index);
            }
        }
        else if ("8".equals(view.getTag(R.id.index))) {
            if (view.getTag(R.id.identifier).equals(v.getTag(R.id.identifier))) {
                //the same board is sharing the drag and drop event
                int index = linkedMonitor.getIndex();
                linkedPlayer.shiftMonitors(8, index);
            }
        }
    }
}
