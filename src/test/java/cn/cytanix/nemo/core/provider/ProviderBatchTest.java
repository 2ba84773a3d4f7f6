package cn.cytanix.nemo.core.provider;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.OperationApplicationException;

import com.cytanix.app.provider.StepTables;
import com.cytanix.app.provider.StepTables.StepTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Batches sent through the content resolver to the step provider. */
@RunWith(RobolectricTestRunner.class)
public class ProviderBatchTest {

	private static ContentProviderResult[] apply(ContentProviderOperation... operations) throws Exception {
		return RuntimeEnvironment.getApplication().getContentResolver().applyBatch(StepTables.AUTHORITY,
				new ArrayList<ContentProviderOperation>(Arrays.asList(operations)));
	}

	/** An update that was to change one row and found none fails the batch for its caller. */
	@Test(expected = OperationApplicationException.class)
	public void failedBatchReachesItsCaller() throws Exception {
		apply(ContentProviderOperation.newUpdate(StepTable.CONTENT_URI).withValue(StepTable.TODAY_STEP, 1)
				.withSelection(StepTable.AC + "=-1", null).withExpectedCount(1).build());
	}
}
