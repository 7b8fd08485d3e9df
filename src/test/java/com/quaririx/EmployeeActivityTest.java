/*
 * Drives the team screen from the landing page. Tapping layoutOurTeam starts EmployeeActivity,
 * whose RecyclerView is checked for its item count and for the texts of its last row. Tapping that
 * row's read-more control starts EmpDescActivity, which must show the same entry's full fields.
 * Each screen is built by open from the intent that started returns for the screen before it, so
 * the steps only work in this order.
 */
package com.quaririx;

import static com.quaririx.Screens.open;
import static com.quaririx.Screens.started;
import static com.quaririx.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaririx.activity.EmpDescActivity;
import com.quaririx.activity.EmployeeActivity;
import com.quaririx.activity.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmployeeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theTeamListShowsEveryoneAndReadMoreOpensTheirDetails() {
        LandingActivity landing = open(LandingActivity.class, new Intent(app, LandingActivity.class));
        tap(landing.findViewById(R.id.layoutOurTeam));
        EmployeeActivity team = open(EmployeeActivity.class, started(landing, EmployeeActivity.class));
        assertEquals(app.getString(R.string.our_team), ((TextView) team.findViewById(R.id.txtTitle)).getText().toString());

        RecyclerView list = team.findViewById(R.id.recEmployees);
        // There are exactly 27 entries, so position 26 below is the last one; both numbers have to
        // change together if the list changes length.
        assertEquals(27, list.getAdapter().getItemCount());
        list.scrollToPosition(26);
        // scrollToPosition alone only requests a layout. The explicit measure and the 1000 by 5000
        // layout make the RecyclerView bind a holder for position 26, otherwise
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(26);
        assertEquals(app.getString(R.string.employee_mandychiang_name),
                ((TextView) last.itemView.findViewById(R.id.txtName)).getText().toString());
        // The list folds the blank line between paragraphs into one line break.
        assertEquals(app.getString(R.string.employee_mandychiang_dec).replace("\n\n", "\n"),
                ((TextView) last.itemView.findViewById(R.id.txtDesc)).getText().toString());

        tap(last.itemView.findViewById(R.id.brnReadmore));
        EmpDescActivity details = open(EmpDescActivity.class, started(team, EmpDescActivity.class));
        assertEquals(app.getString(R.string.employee_mandychiang_name), ((TextView) details.findViewById(R.id.txtName)).getText().toString());
        assertEquals(app.getString(R.string.employee_mandychiang_proff), ((TextView) details.findViewById(R.id.txtProf)).getText().toString());
        // The detail screen shows the description resource unchanged, blank lines included, unlike
        // the list row checked above.
        assertEquals(app.getString(R.string.employee_mandychiang_dec), ((TextView) details.findViewById(R.id.txtDesc)).getText().toString());
    }
}
