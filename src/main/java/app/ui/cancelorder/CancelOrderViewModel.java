/*
 * Carries the order id and a loading flag for the cancel dialog. confirmCancel and dismiss post
 * the same event, told apart by an id of 0, and loadOrder starts the repository's cancel request.
 */
package app.ui.cancelorder;

import androidx.lifecycle.LiveData;

import androidx.databinding.ObservableField;

import app.bag.model.IdHolder;
import app.bag.model.Order;
import app.data.repository.Resource;
import app.data.repo.OrderRepository;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

public class CancelOrderViewModel extends BaseViewModel {

  public OrderRepository useCase;
  public ObservableField<Boolean> loading;
  public SingleLiveEvent<IdHolder> cancelEvent;
  /**
   * Null until loadOrder runs.
   */
  public LiveData<Resource<Order>> cancelResult;
  public long orderId;

  public CancelOrderViewModel(OrderRepository useCase) {
    this.useCase = useCase;
    loading = new ObservableField<>(false);
    cancelEvent = new SingleLiveEvent<>();
  }

  public void setOrderId(long orderId) {
    this.orderId = orderId;
  }

  public void loadOrder() {
    cancelResult = useCase.cancelOrder(orderId);
  }


  public void dismiss() {
    cancelEvent.setValue(new IdHolder(0));
  }

  public void confirmCancel() {
    // If orderId is 0, this posts the same value as dismiss, so the dialog closes without
    // cancelling.
    cancelEvent.setValue(new IdHolder(orderId));
  }
}
